/*
 * Lists audio files by file name, shows a tick on each selected one and caps the selection at
 * fifty paths. Each tap toggles the MediaModel's flag, updates the adapter's path list and reports
 * the position and the list to the listener. getItemCount also reports the total. The
 * four-argument constructor presets all rows to selected or unselected before any binding.
 */
package com.melsaren.transferfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.R;
import com.melsaren.transferfile.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class AudiosAdapter extends RecyclerView.Adapter<AudiosAdapter.AudiosViewHolder> {
    private static final String TAG = "AudiosAdapter";
    private List<MediaModel> mediaModelList;
    MediaModel mediaModel;
    private ArrayList<String> selectedAudios = new ArrayList<>();
    private OnAudioClickListener onAudioClickListener;
    private Context context;

    public AudiosAdapter(Context context, List<MediaModel> mediaModelList, OnAudioClickListener onAudioClickListener) {
        this.context = context;
        this.mediaModelList = mediaModelList;
        this.onAudioClickListener = onAudioClickListener;
    }

    /**
     * Paths are appended in list order. With true, the listener gets positions 0, 1, 2 and so on,
     * with the list growing by one each time. With false, each path is cleared right after being
     * added, and the listener receives position 0 and an empty list once per item. The fifty limit
     * is not checked here, so a select-all can hold more.
     */
    public AudiosAdapter(Context context, List<MediaModel> mediaModelList, OnAudioClickListener onAudioClickListener,boolean isAllAudiosSelected) {
        this.context = context;
        this.mediaModelList = mediaModelList;
        this.onAudioClickListener = onAudioClickListener;
        for (int i = 0; i < mediaModelList.size(); i++) {
            selectedAudios.add(mediaModelList.get(i).getFilePath());
            mediaModelList.get(i).setSelected(isAllAudiosSelected);
            if (isAllAudiosSelected) {
                onAudioClickListener.onAudioClick(i, selectedAudios);
            } else {
                selectedAudios.clear();
                onAudioClickListener.onAudioClick(0, selectedAudios);
            }
        }
    }

    @NonNull
    @Override
    public AudiosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudiosViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_recyclerview_item, parent, false), onAudioClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final AudiosViewHolder audiosViewHolder, final int position) {
        final MediaModel mediaModel = mediaModelList.get(position);
        // The shown name is the text after the last slash of the path, or the whole path when
        // there is no slash.
        audiosViewHolder.tvAudioName.setText(mediaModel.getFilePath().substring(mediaModel.getFilePath().lastIndexOf("/") + 1));

        // The tick is set on every bind because a row view can be reused for another position.
        if (mediaModel.isSelected()) {
            audiosViewHolder.tickIcon.setVisibility(View.VISIBLE);
        }else {
            audiosViewHolder.tickIcon.setVisibility(View.GONE);
        }

        audiosViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then checked. Deselecting removes the path, and
                // selecting adds it only while fewer than fifty are held.
                mediaModel.setSelected(!mediaModel.isSelected());
                if (mediaModel.isSelected() == false) {
                    audiosViewHolder.tickIcon.setVisibility(View.GONE);
                    selectedAudios.remove(mediaModel.getFilePath());
                } else {
                    if (selectedAudios.size() < 50) {
                        audiosViewHolder.tickIcon.setVisibility(View.VISIBLE);
                        selectedAudios.add(mediaModel.getFilePath());
                    } else {
                        // Undoing the flip keeps the model unselected, matching the path list that
                        // refused it.
                        mediaModel.setSelected(false);
                        Toast.makeText(context, "Can't select more than 50 file", Toast.LENGTH_SHORT).show();
                    }
                }

                // The listener is called after every tap, including a refused one, and gets the
                // live list object.
                onAudioClickListener.onAudioClick(position, selectedAudios);

            }
        });

    }

    @Override
    public int getItemCount() {
        if (mediaModelList != null && mediaModelList.size() > 0) {
            // This reports the total each time RecyclerView asks for the count. Nothing is
            // reported for a null or empty list.
            onAudioClickListener.onPassTotalAudios(mediaModelList.size());
            return mediaModelList.size();
        }
        return 0;
    }


    public class AudiosViewHolder extends RecyclerView.ViewHolder {

        ImageView audioIcon, tickIcon;
        TextView tvAudioName;
        OnAudioClickListener onAudioClickListener;

        public AudiosViewHolder(@NonNull View itemView, OnAudioClickListener onAudioClickListener) {
            super(itemView);
            audioIcon = itemView.findViewById(R.id.audio_icon);
            tvAudioName = itemView.findViewById(R.id.tv_audio_name);
            tickIcon = itemView.findViewById(R.id.tick_icon);
            this.onAudioClickListener = onAudioClickListener;
        }

    }

    /**
     * onPassTotalAudios receives the row count, and onAudioClick receives the tapped position and
     * the selected paths.
     */
    public interface OnAudioClickListener {
        void onPassTotalAudios(int totalAudios);

        void onAudioClick(int position, ArrayList<String> selectedAudios);

    }

}
