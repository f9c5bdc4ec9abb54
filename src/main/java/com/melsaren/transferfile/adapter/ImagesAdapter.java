/*
 * Shows MediaModel images in a RecyclerView, loads each file path with Glide and lets the user
 * tick items to build a list of selected paths, capped at 100. Selection is kept in two places
 * that must stay in step: each MediaModel's selected flag, which drives the tick icon on bind, and
 * the selectedImages path list, which goes to the OnImageClickListener after every change. The
 * second constructor sets every item's flag at once, to select all or clear all.
 */
package com.melsaren.transferfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melsaren.transferfile.R;
import com.melsaren.transferfile.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImagesViewHolder> {

    private static final String TAG = "ImagesAdapter";
    private List<MediaModel> mediaModelList;
    private Context context;
    private OnImageClickListener imageClickListener;
    MediaModel mediaModel;
    /**
     * Holds file paths, not positions; remove drops the first string equal to the path.
     */
    private ArrayList<String> selectedImages=new ArrayList<>();

    public ImagesAdapter(Context context, List<MediaModel> mediaModelList, OnImageClickListener imageClickListener) {
        this.context = context;
        this.mediaModelList = mediaModelList;
        this.imageClickListener = imageClickListener;
    }

    public ImagesAdapter(Context context, List<MediaModel> mediaModelList, OnImageClickListener imageClickListener, boolean isChecked) {
        this.context = context;
        this.mediaModelList = mediaModelList;
        this.imageClickListener = imageClickListener;

        // For three items with isChecked true, the listener is called three times, with positions
        // 0, 1 and 2 and lists of one, two and three paths. With isChecked false, each path is
        // added and then cleared at once, so the listener gets position 0 and an empty list once
        // per item.
        for(int i=0;i<mediaModelList.size();i++){
            selectedImages.add(mediaModelList.get(i).getFilePath());
            mediaModelList.get(i).setSelected(isChecked);
            if (isChecked){
                imageClickListener.onImageClick(i,selectedImages);
            }
            else {
                selectedImages.clear();
                imageClickListener.onImageClick(0,selectedImages);
            }
        }

    }

    @NonNull
    @Override
    public ImagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImagesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_recyclerview_item, parent, false), imageClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImagesViewHolder imagesViewHolder, final int position) {

        final MediaModel mediaModel = mediaModelList.get(position);
        Glide.with(context).load(mediaModel.getFilePath()).into(imagesViewHolder.imageView);

        imagesViewHolder.tickIcon.setVisibility(mediaModel.isSelected() ? View.VISIBLE : View.GONE);

        // A new click handler is set on every bind, so it acts on the model bound to this row now;
        // the position it reports is the one captured at bind time.
        imagesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaModel.setSelected(!mediaModel.isSelected());

                if (!mediaModel.isSelected()){
                    imagesViewHolder.tickIcon.setVisibility(View.GONE);
                    selectedImages.remove(mediaModel.getFilePath());
                }else{
                    // Once 100 paths are held, the flag just turned on is turned off again and no
                    // tick shows, keeping model and list consistent; the listener below still gets
                    // the unchanged list.
                    if(selectedImages.size()<100){
                        imagesViewHolder.tickIcon.setVisibility(View.VISIBLE);
                        selectedImages.add(mediaModel.getFilePath());
                    }
                    else {
                        mediaModel.setSelected(false);
                        Toast.makeText(context, "Can't select more than 100 file", Toast.LENGTH_SHORT).show();
                    }

                }
                imageClickListener.onImageClick(position,selectedImages);
            }
        });

        if (mediaModel.isSelected()) {
            imagesViewHolder.tickIcon.setVisibility(View.VISIBLE);
        } else {
            imagesViewHolder.tickIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mediaModelList == null || mediaModelList.size() <= 0) {
            return 0;
        } else {

            // The total goes to the listener on every count query, not only when the list changes.
            imageClickListener.onPassTotalImages(mediaModelList.size());
            return mediaModelList.size();
        }
    }

    public class ImagesViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView, tickIcon;
        OnImageClickListener onImageClickListener;

        public ImagesViewHolder(@NonNull View itemView, OnImageClickListener onImageClickListener) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_view);
            tickIcon = itemView.findViewById(R.id.tick_icon);
            this.onImageClickListener = onImageClickListener;

        }

    }

    public interface OnImageClickListener {
        void onImageClick(int position, ArrayList<String> selectedImages);
        void onPassTotalImages(int totalSize);
    }
}
