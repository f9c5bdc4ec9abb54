/*
 * Shows a list of folder path strings in a RecyclerView, one row per path labelled with the last
 * part of the path. Taps and the list size go to the OnFolderClickListener the caller supplies.
 * The adapter keeps the caller's list rather than a copy, so later changes show once the adapter
 * is notified.
 */
package com.melsaren.transferfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.R;

import java.util.List;

public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.FoldersViewHolder> {

    private List<String> folderList;
    private Context context;
    private OnFolderClickListener onFolderClickListener;

    public FoldersAdapter(Context context, List<String> folderList, OnFolderClickListener onFolderClickListener) {
        this.context = context;
        this.folderList = folderList;
        this.onFolderClickListener = onFolderClickListener;
    }

    @NonNull
    @Override
    public FoldersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FoldersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_folders_recyclerview_item, parent, false), onFolderClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull FoldersViewHolder holder, final int position) {

        final String folderPath = folderList.get(position); // Only path of folder.
        // For "/storage/emulated/0/Movies" this yields "Movies"; a path without a slash gives the
        // whole string, and a trailing slash gives an empty name.
        String folderName = folderPath.substring(folderPath.lastIndexOf("/") + 1); //Only name of folder.
        holder.tvFolderName.setText(folderName);
    }

    @Override
    public int getItemCount() {
        if (folderList == null || folderList.size() <= 0) {
            return 0;
        } else {

            // The total goes to the listener every time RecyclerView asks for the count, which can
            // happen many times per layout, so the listener must accept repeated calls with the
            // same value; an empty or null list sends nothing.
            onFolderClickListener.onPassTotalFoldersSize(folderList.size());
            return folderList.size();
        }
    }

    public class FoldersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView folderIcon;
        TextView tvFolderName;
        OnFolderClickListener folderClickListener;


        public FoldersViewHolder(@NonNull View itemView, OnFolderClickListener onFolderClickListener) {
            super(itemView);
            folderIcon = itemView.findViewById(R.id.folder_icon);
            tvFolderName = itemView.findViewById(R.id.tv_folder_name);
            this.folderClickListener = onFolderClickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so it matches the row's current place;
            // the full path is looked up in the list rather than taking the shown name.
            onFolderClickListener.onFolderClick(getAdapterPosition(), folderList.get(getAdapterPosition()));
        }
    }

    public interface OnFolderClickListener {
        void onFolderClick(int position, String folderPath);
        void onPassTotalFoldersSize(int totalFolders);
    }


}
