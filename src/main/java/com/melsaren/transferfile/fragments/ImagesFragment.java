/*
 * Shows the images on external storage either as one grid or grouped by folder, and forwards the
 * user's selection to the hosting activity. A background scan collects image files and their
 * distinct parent folders, then posts back to fill the all-images grid and the folder list;
 * tapping a folder filters allImagesModelList into a second grid. Two buttons switch which of the
 * three lists is visible, the select-all box rebuilds the all-images adapter, and counts and
 * selections come back from the adapters through the listener methods.
 */
package com.melsaren.transferfile.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.R;
import com.melsaren.transferfile.adapter.FoldersAdapter;
import com.melsaren.transferfile.adapter.ImagesAdapter;
import com.melsaren.transferfile.common.FileUtils;
import com.melsaren.transferfile.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagesFragment extends Fragment implements FoldersAdapter.OnFolderClickListener, ImagesAdapter.OnImageClickListener {

    private static final String TAG = "ImagesFragment";

    private ProgressBar progressBar;
    private TextView tvTotalImages;
    private CheckBox selectAllCheckBox;
    private RecyclerView allImagesRecyclerview;
    private RecyclerView imagesRecyclerview;
    private RecyclerView imageFoldersRecyclerview;
    /**
     * Starts empty and is replaced by the scan result on the main thread; select-all and folder
     * filtering read it, so before the scan finishes they work on an empty list.
     */
    private List<MediaModel> allImagesModelList = new ArrayList<>();
    OnImagePassListener imagePasser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_images, container, false);

        progressBar = view.findViewById(R.id.progress_bar_images_frag);
        ImageButton btnShowImages = view.findViewById(R.id.btn_show_images);
        ImageButton btnShowImageFolders = view.findViewById(R.id.btn_show_image_folders);
        tvTotalImages = view.findViewById(R.id.tv_total_images);
        selectAllCheckBox = view.findViewById(R.id.checkbox_select_all_images);
        allImagesRecyclerview = view.findViewById(R.id.all_images_recyclerview);
        // Both image grids use three columns; the folder list is a single column.
        allImagesRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imagesRecyclerview = view.findViewById(R.id.images_recyclerview);
        imagesRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imageFoldersRecyclerview = view.findViewById(R.id.images_folder_recyclerview);
        imageFoldersRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle replaces the adapter with a new one built with isChecked, so the
                // grid is rebuilt from allImagesModelList.
                allImagesRecyclerview.setAdapter(new ImagesAdapter(getContext(), allImagesModelList, ImagesFragment.this, isChecked));
            }
        });

        // find the images in the background, then list them and their folders
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final List<MediaModel> images = FileUtils.findFiles(Environment.getExternalStorageDirectory(),
                        new ArrayList<MediaModel>(), ".jpg", ".jpeg", ".png", ".gif");
                // Folders are kept in the order first seen, each once: for /a/x.jpg, /a/y.png and
                // /b/z.gif the list is [/a, /b].
                final ArrayList<String> folderList = new ArrayList<>();
                for (MediaModel image : images) {
                    String folderPath = new File(image.getFilePath()).getParent();
                    // contains scans the whole list, so this loop costs about images times folders
                    // comparisons.
                    if (!folderList.contains(folderPath)) {
                        folderList.add(folderPath);
                    }
                }
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned here rather than on the scan thread, so every read of the field
                        // happens on the main thread.
                        allImagesModelList = images;
                        allImagesRecyclerview.setAdapter(new ImagesAdapter(getContext(), allImagesModelList, ImagesFragment.this));
                        imageFoldersRecyclerview.setAdapter(new FoldersAdapter(getContext(), folderList, ImagesFragment.this));
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });

        btnShowImageFolders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Folder view: only the folder list stays visible, and select-all is hidden since
                // it applies to the all-images grid.
                selectAllCheckBox.setVisibility(View.GONE);
                allImagesRecyclerview.setVisibility(View.GONE);
                imagesRecyclerview.setVisibility(View.GONE);
                imageFoldersRecyclerview.setVisibility(View.VISIBLE);
            }
        });

        btnShowImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back to the full grid; any folder grid opened by onFolderClick is hidden.
                selectAllCheckBox.setVisibility(View.VISIBLE);
                allImagesRecyclerview.setVisibility(View.VISIBLE);
                imagesRecyclerview.setVisibility(View.GONE);
                imageFoldersRecyclerview.setVisibility(View.GONE);
            }
        });
        return view;
    }

    // the images of the tapped folder
    @Override
    public void onFolderClick(int position, String folderPath) {
        List<MediaModel> folderImages = new ArrayList<>();
        for (MediaModel image : allImagesModelList) {
            // Matches on the exact parent path string, the same value the scan put into
            // folderList, so a folder's own images match but those in its subfolders do not.
            if (new File(image.getFilePath()).getParent().equals(folderPath)) {
                folderImages.add(image);
            }
        }
        imageFoldersRecyclerview.setVisibility(View.GONE);
        imagesRecyclerview.setVisibility(View.VISIBLE);
        // The folder grid gets a fresh adapter on each tap, built without a select-all flag.
        imagesRecyclerview.setAdapter(new ImagesAdapter(getContext(), folderImages, this));
    }

    @Override
    public void onPassTotalFoldersSize(int totalFolders) {
        // tvTotalImages is shared with onPassTotalImages, so the label shows whichever count was
        // reported last, e.g. Albums(4) after the folder adapter reports four.
        tvTotalImages.setText("Albums(" + totalFolders + ")");
    }

    @Override
    public void onImageClick(int position, ArrayList<String> selectedImages) {
        passImage(selectedImages);
        Log.d(TAG, "onImageClick: Selected Images: --------------- " + selectedImages.toString());
    }

    @Override
    public void onPassTotalImages(int totalSize) {
        tvTotalImages.setText("Images(" + totalSize + ")");
    }

    // Container Activity must implement this interface
    public interface OnImagePassListener {
        void onImagePass(ArrayList<String> selectedImages);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement OnImagePassListener.
        imagePasser = (OnImagePassListener) context;
    }

    public void passImage(ArrayList<String> selectedImages) {
        // Hands the adapter's current selection straight to the host; imagePasser must already be
        // set by onAttach.
        imagePasser.onImagePass(selectedImages);
    }
}
