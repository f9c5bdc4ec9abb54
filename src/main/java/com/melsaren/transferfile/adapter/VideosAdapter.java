/*
 * Shows video thumbnails in a RecyclerView and tracks which ones the user selects, by file path,
 * up to a cap of 50. The selection is kept in two places that move together: each MediaModel's
 * selected flag and the selectedVideos path list. Every tap toggles both and reports the current
 * list to the OnVideoClickListener, which is also told the total item count each time getItemCount
 * runs.
 */
package com.melsaren.transferfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melsaren.transferfile.R;
import com.melsaren.transferfile.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder> {
    private static final String TAG = "VideosAdapter";
    MediaModel mediaModel;
    private Context context;
    private List<MediaModel> videoModelList;
    private ArrayList<String> selectedVideos = new ArrayList<String>();
    private OnVideoClickListener videoClickListener;

    public VideosAdapter(Context context, List<MediaModel> videoModelList, OnVideoClickListener videoClickListener) {
        this.context = context;
        this.videoModelList = videoModelList;
        this.videoClickListener = videoClickListener;

    }

    /**
     * Sets every item's flag to selectAll. When selectAll is true, the listener fires once per
     * item with a growing list: 3 videos give calls with 1, 2 and 3 paths. When it is false, each
     * added path is cleared at once, and the listener gets position 0 and an empty list for each
     * item. The 50-item cap does not apply here.
     */
    public VideosAdapter(Context context, List<MediaModel> videoModelList, OnVideoClickListener videoClickListener, boolean selectAll) {
        this.context = context;
        this.videoModelList = videoModelList;
        this.videoClickListener = videoClickListener;

        for (int i = 0; i < videoModelList.size(); i++) {
            selectedVideos.add(videoModelList.get(i).getFilePath());
            videoModelList.get(i).setSelected(selectAll);
            if (selectAll) {
                videoClickListener.onVideoClick(i, selectedVideos);
            } else {
                selectedVideos.clear();
                videoClickListener.onVideoClick(0, selectedVideos);
            }

        }


    }

    @Override
    public VideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.videos_recyclerview_item, parent, false), videoClickListener);
    }

    @Override
    public void onBindViewHolder(final VideosViewHolder holder, final int position) {
        MediaModel mediaModel = videoModelList.get(position);

        // Glide loads a frame of the video at this path as the thumbnail.
        Glide.with(context).load(mediaModel.getFilePath()).into(holder.imageView);

        holder.tickIcon.setVisibility(mediaModel.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first. If that would select a 51st video, the flip is undone
                // and a toast is shown, leaving the list at 50. Removal goes by path and drops the
                // first matching entry.
                mediaModel.setSelected(!mediaModel.isSelected());
                if (!mediaModel.isSelected()) {
                    holder.tickIcon.setVisibility(View.GONE);
                    selectedVideos.remove(mediaModel.getFilePath());
                } else {
                    if (selectedVideos.size() < 50) {
                        holder.tickIcon.setVisibility(View.VISIBLE);
                        selectedVideos.add(mediaModel.getFilePath());
                    } else {
                        mediaModel.setSelected(false);
                        Toast.makeText(context, "Can't select more than 50 file", Toast.LENGTH_SHORT).show();
                    }
                }
                // Fires after every tap, including one the cap blocked, and always passes the
                // adapter's own list object.
                videoClickListener.onVideoClick(position, selectedVideos);
            }
        });
        // Setting the tick from the flag on every bind keeps a recycled holder from showing
        // another item's state.
        if (mediaModel.isSelected()) {
            holder.tickIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tickIcon.setVisibility(View.GONE);

        }


    }

    @Override
    public int getItemCount() {
        if (videoModelList != null && videoModelList.size() > 0) {
            // The total is reported every time RecyclerView asks for the count, which can be many
            // times. Nothing is reported for a null or empty list.
            videoClickListener.onPassTotalVideos(videoModelList.size());
            return videoModelList.size();
        } else return 0;
    }

    /**
     * onVideoClick receives the tapped position and the adapter's live selection list, and
     * onPassTotalVideos receives the item count.
     */
    public interface OnVideoClickListener {
        void onVideoClick(int position, ArrayList<String> selectedVideos);

        void onPassTotalVideos(int totalVideos);
    }

    public class VideosViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView, tickIcon;
        OnVideoClickListener onVideoClickListener;

        public VideosViewHolder(View itemView, OnVideoClickListener onVideoClickListener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.video_thumbnail);
            tickIcon = itemView.findViewById(R.id.tick_icon);
            this.onVideoClickListener = onVideoClickListener;

        }

    }


}
