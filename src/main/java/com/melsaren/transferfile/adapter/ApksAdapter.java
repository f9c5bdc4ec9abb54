/*
 * Shows APK files in a RecyclerView, each row with the file name and the icon read from the
 * archive, and lets the user tick up to ten of them. Each row's selected flag lives on its
 * MediaModel, and the adapter keeps its own list of selected paths. Every tap toggles both and
 * passes the position and the whole path list to the listener. The listener also gets the row
 * count each time getItemCount runs.
 */
package com.melsaren.transferfile.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melsaren.transferfile.R;
import com.melsaren.transferfile.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class ApksAdapter extends RecyclerView.Adapter<ApksAdapter.ApksViewHolder> {
    private static final String TAG = "ApksAdapter";
    MediaModel mediaModel;
    private List<MediaModel> apkModelList;
    /**
     * Holds paths in tap order and is capped at ten by the click handler. It is filled only by
     * taps, so it starts empty even when some models already report selected.
     */
    private ArrayList<String> selectedApks = new ArrayList<>();
    private OnApksClickListener onApksClickListener;
    private Context context;


    public ApksAdapter(Context context, List<MediaModel> apkModelList, OnApksClickListener onApksClickListener) {
        this.context = context;
        this.apkModelList = apkModelList;
        this.onApksClickListener = onApksClickListener;
    }

    @NonNull
    @Override
    public ApksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApksViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.apks_recyclerview_item, parent, false), onApksClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ApksViewHolder apksViewHolder, final int position) {
        final MediaModel mediaModel = apkModelList.get(position);


        // The name is the text after the last slash. A path with no slash gives lastIndexOf -1, so
        // the whole path is shown.
        apksViewHolder.tvApkName.setText(mediaModel.getFilePath().substring(mediaModel.getFilePath().lastIndexOf("/") + 1));

        //Set the APK icon into imageView
        PackageManager pm = context.getPackageManager();
        Drawable icon = null;
        String APKFilePath = mediaModel.getFilePath();
        PackageInfo info;
        // This reads the archive's manifest and returns null for a file it can't parse. The icon
        // then stays null and Glide keeps the placeholder.
        info = pm.getPackageArchiveInfo(APKFilePath, 0);
        if (info != null) {
            try {
                // The archive is not installed, so both source paths must point at the file itself
                // for the label and icon to be loaded from it.
                info.applicationInfo.sourceDir = APKFilePath;
                info.applicationInfo.publicSourceDir = APKFilePath;
                String appName = (String) pm.getApplicationLabel(info.applicationInfo);
                icon = pm.getApplicationIcon(info.applicationInfo);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Glide.with(context).load(icon).placeholder(R.drawable.ic_default_app).into(apksViewHolder.apkIcon);
        // The tick is set on every bind because a row view can be reused for another position.
        apksViewHolder.tickIcon.setVisibility(mediaModel.isSelected() ? View.VISIBLE : View.GONE);

        apksViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then checked. A tap on an unselected row tries to
                // add its path, and a tap on a selected row removes it.
                mediaModel.setSelected(!mediaModel.isSelected());
                if (mediaModel.isSelected() == false) {
                    apksViewHolder.tickIcon.setVisibility(View.GONE);
                    selectedApks.remove(mediaModel.getFilePath());
                } else {
                    // When ten paths are already held, the flip is undone and a toast is shown, so
                    // the model and the list stay in step. For example, an eleventh tap leaves its
                    // row unticked.
                    if (selectedApks.size() < 10) {
                        apksViewHolder.tickIcon.setVisibility(View.VISIBLE);
                        selectedApks.add(mediaModel.getFilePath());
                    } else {
                        mediaModel.setSelected(false);
                        Toast.makeText(context, "Can't select more than 10 file", Toast.LENGTH_SHORT).show();
                    }
                }

                // The listener is called after every tap, including a refused one. It gets this
                // list object itself, not a copy.
                onApksClickListener.onApkClick(position, selectedApks);



            }
        });

    }

    @Override
    public int getItemCount() {
        if (apkModelList != null && apkModelList.size() > 0) {
            // This runs each time RecyclerView asks for the count, so the total can be reported
            // many times. A null or empty list reports nothing.
            onApksClickListener.onPassTotalApks(apkModelList.size());
            return apkModelList.size();
        }
        return 0;
    }

    public class ApksViewHolder extends RecyclerView.ViewHolder {

        ImageView apkIcon, tickIcon;
        TextView tvApkName;
        OnApksClickListener onApksClickListener;

        public ApksViewHolder(@NonNull View itemView, OnApksClickListener onApksClickListener) {
            super(itemView);
            apkIcon = itemView.findViewById(R.id.apk_icon);
            tvApkName = itemView.findViewById(R.id.tv_apk_name);
            tickIcon = itemView.findViewById(R.id.tick_icon);
            this.onApksClickListener = onApksClickListener;

        }

    }

    /**
     * onPassTotalApks receives the row count, and onApkClick receives the tapped position and the
     * current selected paths.
     */
    public interface OnApksClickListener {


        void onPassTotalApks(int totalApksSize);

        void onApkClick(int position, ArrayList<String> selectedApks);

    }

}
