/*
 * Shows the device's videos in three switchable views: every video found anywhere under external
 * storage, the folders that hold videos, and the videos of one chosen folder. Two background scans
 * start when the view is built. Each fills a list, then posts back to the main thread to attach
 * its adapter and hide the shared progress bar. The header buttons switch which RecyclerView is
 * visible, and a folder click fills the per-folder grid. Selections reported by VideosAdapter are
 * forwarded to the host activity through OnVideoPassListener, which onAttach requires the host to
 * implement.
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
import com.melsaren.transferfile.adapter.VideosAdapter;
import com.melsaren.transferfile.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends Fragment implements FoldersAdapter.OnFolderClickListener, VideosAdapter.OnVideoClickListener {

    private static final String TAG = "VideosFragment";

    // the fragment initialization parameters, e.g. ARG_PARAM1
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView videoFoldersRecyclerview;
    private RecyclerView videosRecyclerview;
    private RecyclerView allVideosRecyclerview;

    private FoldersAdapter foldersAdapter;
    private File root;
    /**
     * getAllVideos fills this on a background thread. Every VideosAdapter built for the all-videos
     * grid holds this same list, so the adapter sees whatever the scan appended.
     */
    List<MediaModel> allVideosModelList = new ArrayList<>();
    /**
     * getVideos replaces this with a new list on each call, so it holds only the last opened
     * folder's videos.
     */
    List<MediaModel> videoModelList;
    /**
     * getVideoFolders adds to this on every call, recursive ones included, and the shown code
     * never clears it. The contains check keeps one entry per folder.
     */
    ArrayList<String> folderList = new ArrayList<>();
    ArrayList<String> inFiles = new ArrayList<>();
    private ProgressBar progressBar;
    private ImageButton btnShowVideos;
    private ImageButton btnShowVideoFolders;
    private TextView tvTotalVideos;
    private CheckBox selectAllCheckBox;
    private int totalFolderSize;
    private int totalVideosSize;
    /**
     * Last state of the select-all box, passed to each rebuilt VideosAdapter.
     */
    boolean isAllSelected;
    /**
     * The host activity, cast in onAttach. passVideo forwards selections to it.
     */
    OnVideoPassListener videoPasser;

    public VideosFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a NEW instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VideosFragment.
     */
    public static VideosFragment newInstance(String param1, String param2) {
        VideosFragment fragment = new VideosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The values go in the arguments Bundle rather than in fields, so the framework can
        // restore them when it recreates the fragment through the empty constructor. onCreate
        // reads them back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_videos, container, false);

        progressBar = view.findViewById(R.id.progress_bar_videos_frag);
        btnShowVideos = view.findViewById(R.id.btn_show_videos);
        btnShowVideoFolders = view.findViewById(R.id.btn_show_video_folders);
        tvTotalVideos = view.findViewById(R.id.tv_total_videos);
        selectAllCheckBox = view.findViewById(R.id.checkbox_select_all_videos);

        // Each toggle builds a fresh VideosAdapter over the same list with the new flag, so every
        // row is re-bound as all checked or all unchecked. allVideosRecyclerview is assigned
        // further down in this method, before the user can toggle the box.
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isAllSelected = true;
                    allVideosRecyclerview.setAdapter(new VideosAdapter(getContext(), allVideosModelList, VideosFragment.this, isAllSelected));
                }

                if (!isChecked) {
                    isAllSelected = false;
                    allVideosRecyclerview.setAdapter(new VideosAdapter(getContext(), allVideosModelList, VideosFragment.this, isAllSelected));

                }
            }
        });
        // initialize recyclerviews
        initVideoFolderRecyclerview(view);
        // Each init starts its own scan, and both hide the same progress bar when they finish.
        initVideosRecyclerview(view);
        initAllVideosRecyclerview(view);

        // visibility of folders recyclerview  on btn show video folder
        btnShowVideoFolders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Folders view. The select-all box is hidden because it only rebuilds the
                // all-videos grid.
                selectAllCheckBox.setVisibility(View.GONE);
                allVideosRecyclerview.setVisibility(View.GONE);
                videosRecyclerview.setVisibility(View.GONE);
                videoFoldersRecyclerview.setVisibility(View.VISIBLE);
            }
        });


        // visibility of all videos recyclerview  on btn show video
        btnShowVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All-videos view is the only view that shows the select-all box. The per-folder
                // grid is hidden as well.
                selectAllCheckBox.setVisibility(View.VISIBLE);
                allVideosRecyclerview.setVisibility(View.VISIBLE);
                videosRecyclerview.setVisibility(View.GONE);
                videoFoldersRecyclerview.setVisibility(View.GONE);
            }
        });


        return view;
    }

    // initialize all videos recyclerview
    private void initAllVideosRecyclerview(View view) {
        allVideosRecyclerview = view.findViewById(R.id.all_videos_recyclerview);
        allVideosRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The whole external storage tree is walked, so scan time grows with the number of files
        // on the device.
        File allvideosPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

        // The adapter is created before the scan, holding the list that the scan will fill.
        VideosAdapter videosAdapter = new VideosAdapter(getContext(), allVideosModelList, VideosFragment.this);

        // scan in the background, from an empty list, and attach the adapter once it is done
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The list is a fragment field that outlives the view. Without the clear, a second
                // onCreateView would append a duplicate of every video.
                allVideosModelList.clear();
                getAllVideos(allvideosPath);
                // view.post runs the block on the main thread, where RecyclerView and ProgressBar
                // must be touched. The adapter is attached only after the scan, so the first
                // layout already sees the full list.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        allVideosRecyclerview.setAdapter(videosAdapter);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    // initialize videos recyclerview
    private void initVideosRecyclerview(View view) {
        videosRecyclerview = view.findViewById(R.id.videos_recyclerview);
        // Tells RecyclerView that changes to the adapter contents do not change its own size, so
        // it can skip re-measuring.
        videosRecyclerview.setHasFixedSize(true);
        videosRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }


    // initialize folders recyclerview
    private void initVideoFolderRecyclerview(View view) {
        videoFoldersRecyclerview = view.findViewById(R.id.videos_folder_recyclerview);
        videoFoldersRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        root = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

        // scan in the background and attach the adapter once it is done
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // This runs off the main thread because getVideoFolders walks the whole storage
                // tree.
                ArrayList<String> folderNames = getVideoFolders(root);
                Log.d(TAG, "onCreateView: Folders --------------- : " + folderNames.toString());
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Built on the main thread from the list the scan returned, which is the
                        // folderList field itself.
                        foldersAdapter = new FoldersAdapter(getContext(), folderNames, VideosFragment.this);
                        videoFoldersRecyclerview.setAdapter(foldersAdapter);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    // Get all videos method
    private void getAllVideos(final File root) {
        // listFiles returns null for a path that is not a directory or cannot be read, so such
        // entries are skipped instead of throwing.
        File[] files = root.listFiles();
        if (files != null) {
            for (File singleFile : files) {
                if (singleFile.isDirectory()) {
                    // Depth-first: each nested directory is fully walked before the next sibling,
                    // and matches go straight into the shared field.
                    getAllVideos(singleFile);
                } else {
                    // endsWith is case-sensitive, so only lowercase .mp4, .avi, .flv and .mov
                    // names match. A file named CLIP.MP4 is left out.
                    if (singleFile.getName().endsWith(".mp4")
                            || singleFile.getName().endsWith(".avi")
                            || singleFile.getName().endsWith(".flv")
                            || singleFile.getName().endsWith(".mov")) {
                        allVideosModelList.add(new MediaModel(singleFile.toString()));
                    }
                }

            }
        }
        // This logs at every recursion level, so one line appears per directory visited, with the
        // count growing as the walk proceeds.
        Log.d(TAG, "getAllVideos: size= " + allVideosModelList.size());
        Log.d(TAG, "getAllVideos: " + allVideosModelList.toString());
    }

    // Get videos from a specific folder for e.g. : telegram, instagram
    public List<MediaModel> getVideos(final File root) {

        // Each call returns a new list, so lists held by earlier adapters are left untouched.
        videoModelList = new ArrayList<>();
        File[] files = root.listFiles();
        if (files != null) {
            if (files.length > 0) {
                // Only direct children are checked, with no recursion. Videos in subfolders of the
                // clicked folder appear under their own folder entry instead.
                for (File videoFile : files) {
                    if (videoFile.getName().endsWith(".mp4") || videoFile.getName().endsWith(".avi") || videoFile.getName().endsWith(".flv") || videoFile.getName().endsWith(".mov")) {
                        videoModelList.add(new MediaModel(videoFile.toString()));
                    }
                }
            }
        }

        Log.i(TAG, "getVideos: Videos ============== " + videoModelList.toString());
        return videoModelList;
    }

    // Get folder names
    public ArrayList<String> getVideoFolders(final File root) {
        File[] files = root.listFiles();
        if (files != null) {
            if (files.length > 0) {
                for (File videoFile : files) {
                    if (videoFile.isDirectory()) {
                        // The recursive call's return value is discarded. Its results arrive
                        // through folderList, the same field this call returns.
                        getVideoFolders(videoFile);
                    } else {
                        if (videoFile.getName().endsWith(".mp4") || videoFile.getName().endsWith(".avi") || videoFile.getName().endsWith(".flv") || videoFile.getName().endsWith(".mov")) {
                            // Cuts at the last '/' to get the containing folder, e.g.
                            // "/x/Movies/clip.mp4" becomes "/x/Movies". A folder is listed only if
                            // it directly holds a matching file.
                            String folderPath = videoFile.getPath().substring(0, videoFile.getPath().lastIndexOf('/'));
                            Log.d(TAG, "getFile: Path: " + folderPath);
                            // A folder holding many videos still gets one entry. The contains
                            // check scans the list linearly.
                            if (!folderList.contains(folderPath)) {
                                folderList.add(folderPath);
                            }
                        }
                    }
                }
            }
        }

        return folderList;
    }

    // Get folder name on click and populate specific video recyclerview
    @Override
    public void onFolderClick(int position, String folderPath) {

        // Keeps the text after the last '/', e.g. "/x/Movies" gives "Movies". With no '/',
        // lastIndexOf returns -1 and the whole string is kept. The name is only logged.
        String folderName = folderPath.substring(folderPath.lastIndexOf("/") + 1);
        Log.d(TAG, "onFolderClick: Folder Name ------------------> : " + folderName);
        videoFoldersRecyclerview.setVisibility(View.GONE);
        allVideosRecyclerview.setVisibility(View.GONE);
        videosRecyclerview.setVisibility(View.VISIBLE);
        // getVideos runs here on the main thread, and each click attaches a new adapter.
        videosRecyclerview.setAdapter(new VideosAdapter(getContext(), getVideos(new File(folderPath)), this));
    }

    @Override
    public void onPassTotalFoldersSize(int size) {
        // Both count callbacks write to tvTotalVideos, so the label shows whichever adapter
        // reported last, as "Albums(n)" or "Videos(n)".
        if (size >= 0) {
            totalFolderSize = size;
            tvTotalVideos.setText("Albums(" + totalFolderSize + ")");
        }
    }

    @Override
    public void onVideoClick(int position, ArrayList<String> selectedVideos) {
        // A null list is dropped. Otherwise the current selection is forwarded to the host on
        // every click.
        if (selectedVideos != null) {
            if (selectedVideos.size() >= 0) {
                passVideo(selectedVideos);
                Log.d(TAG, "onVideoClick: Selected Videos: ------------------------ " + selectedVideos.toString());

            }
        }
    }

    @Override
    public void onPassTotalVideos(int size) {
        if (size >= 0) {
            totalVideosSize = size;
            tvTotalVideos.setText("Videos(" + totalVideosSize + ")");

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnVideoPassListener, or this cast throws
        // ClassCastException when the fragment attaches.
        videoPasser = (OnVideoPassListener) context;
    }

    // Datapasser Interface

    public interface OnVideoPassListener {
        /**
         * Receives the file paths currently selected in a VideosAdapter.
         */
        void onVideoPass(ArrayList<String> selectedVideos);
    }


    // passing data
    public void passVideo(ArrayList<String> selectedVideos) {

        // videoPasser is assigned in onAttach, so a call made before attachment would find it
        // null.
        videoPasser.onVideoPass(selectedVideos);
    }
    // End Datapasser Interface


}
