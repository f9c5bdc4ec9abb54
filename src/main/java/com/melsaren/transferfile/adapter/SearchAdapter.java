/*
 * Lists MediaModel files with name, formatted size and a thumbnail chosen by extension, and
 * narrows the rows as the user types through the Filterable filter. Two lists are held: fileList
 * is the full source, and fileListFiltered is what rows, counts and clicks use. Both start as the
 * same list, and each query swaps in a new subset. A tap passes the tapped MediaModel from the
 * filtered list to the SearchAdapterListener.
 */
package com.melsaren.transferfile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melsaren.transferfile.R;
import com.melsaren.transferfile.model.MediaModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> implements Filterable {

    private static final String TAG = "SearchAdapter";
    private List<MediaModel> fileList;
    /**
     * Starts as the same list object as fileList, and an empty query sets it back to that object,
     * so the unfiltered case makes no copy.
     */
    private List<MediaModel> fileListFiltered;
    private Context context;
    private SearchAdapterListener listener;

    public SearchAdapter(Context context, List<MediaModel> fileList, SearchAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.fileList = fileList;
        this.fileListFiltered = fileList;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {

        final MediaModel searchFile = fileListFiltered.get(position);
        Log.d(TAG, "onBindViewHolder: Search files list: "+fileListFiltered.get(position));
        Log.d(TAG, "onBindViewHolder: SearchFile= "+searchFile.getFilePath());

        holder.name.setText(new File(searchFile.getFilePath()).getName());
        // File.length() returns 0 for a path that does not exist or cannot be read, which then
        // shows as "0 byte".
        holder.size.setText(formatSize(new File(searchFile.getFilePath()).length()));

        String filePath = searchFile.getFilePath();

        // Extensions are matched with case, so "REPORT.PDF" misses every branch and falls to the
        // final else, where Glide loads the file itself. Each matched branch loads a fixed
        // drawable for its document, archive, app or audio type, with the default app icon as
        // placeholder.
        if (filePath.endsWith(".pdf")) {
            Glide.with(context).load(R.drawable.ic_pdf).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        } else if (filePath.endsWith(".docx") || filePath.endsWith(".doc")) {
            Glide.with(context).load(R.drawable.ic_doc).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        } else if (filePath.endsWith(".xlsx") || filePath.endsWith(".xls")) {
            Glide.with(context).load(R.drawable.ic_excel).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        } else if (filePath.endsWith(".pptx") || filePath.endsWith(".ppt")) {
            Glide.with(context).load(R.drawable.ic_ppt).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        } else if (filePath.endsWith(".txt")) {
            Glide.with(context).load(R.drawable.ic_txt).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        } else if (filePath.endsWith(".html")) {
            Glide.with(context).load(R.drawable.ic_html).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        }

        else if (filePath.endsWith(".zip")) {
            Glide.with(context).load(R.drawable.ic_zip).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        }

        else if (filePath.endsWith(".rar")) {
            Glide.with(context).load(R.drawable.ic_rar).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        }

        else if (filePath.endsWith(".iso")) {
            Glide.with(context).load(R.drawable.ic_iso).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        }
        else if (filePath.endsWith(".apk")){
            Glide.with(context).load(R.drawable.ic_default_app).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        }

        else if (filePath.endsWith(".mp3") || filePath.endsWith(".m4a")) {

            Glide.with(context).load(R.drawable.ic_audio_bg).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);

        } else {
            // Any file not matched above, such as an image, lands here, and Glide loads the file
            // itself as the thumbnail.
            Glide.with(context).load(searchFile.getFilePath()).into(holder.thumbnail);
        }
    }


    @Override
    public int getItemCount() {
        return fileListFiltered.size();
    }


    public static String floatForm (double d)
    {
        // The "#.#" pattern keeps at most one decimal and drops a trailing zero: 2.0 gives "2" and
        // 1.46 gives "1.5".
        return new DecimalFormat("#.#").format(d);
    }

    /**
     * Picks the largest unit the size reaches, in steps of 1024: 1536 bytes gives 1536 / 1024 =
     * 1.5, shown as "1.5 KB", and 1048576 gives "1 MB". Below 1024 the raw count is printed, as in
     * "512 byte".
     */
    public static String formatSize(long size) {
        long Kb = 1  * 1024;
        long Mb = Kb * 1024;
        long Gb = Mb * 1024;
        long Tb = Gb * 1024;
        long Pb = Tb * 1024;
        long Eb = Pb * 1024;

        if (size <  Kb)                 return floatForm(        size     ) + " byte";
        if (size >= Kb && size < Mb)    return floatForm((double)size / Kb) + " KB";
        if (size >= Mb && size < Gb)    return floatForm((double)size / Mb) + " MB";
        if (size >= Gb && size < Tb)    return floatForm((double)size / Gb) + " GB";
        if (size >= Tb && size < Pb)    return floatForm((double)size / Tb) + " TB";
        if (size >= Pb && size < Eb)    return floatForm((double)size / Pb) + " PB";
        if (size >= Eb)                 return floatForm((double)size / Eb) + " EB";

        return "???";
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a worker thread and publishResults on the main thread,
                // so only publishResults touches fileListFiltered and notifies the view.
                String charString = charSequence.toString();
                List<MediaModel> listFiltered;
                if (charString.isEmpty()) {
                    listFiltered = fileList;
                } else {
                    List<MediaModel> filteredList = new ArrayList<>();
                    // Only the file name is matched, not the folders above it, and both sides are
                    // lowercased: the query "doc" matches "/x/Doc1.pdf" but not "/docs/a.txt".
                    for (MediaModel row : fileList) {

                        // match on the file name, ignoring case
                        if (new File(row.getFilePath()).getName().toLowerCase().contains(charString.toLowerCase())){
                            // contains relies on MediaModel.equals, so an entry equal to one
                            // already taken is skipped; this only matters if fileList holds equal
                            // entries.
                            if (!filteredList.contains(row)) {
                                filteredList.add(row);
                            }

                        }

                    }

                    listFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = listFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                fileListFiltered = (ArrayList<MediaModel>) filterResults.values;
                // The whole list is refreshed because a new query can add, drop or reorder any
                // rows.
                notifyDataSetChanged();
            }
        };
    }


    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView name, size;
        public ImageView thumbnail;

        public SearchViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            size = view.findViewById(R.id.tv_search_file_size);
            thumbnail = view.findViewById(R.id.thumbnail);

            // The position is read when the tap happens and used to index fileListFiltered, so the
            // MediaModel returned is the one in the row as currently filtered, not the one at that
            // index in fileList.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // send selected file in callback
                    listener.onSearchFileSelected(fileListFiltered.get(getAdapterPosition()));
                }
            });
        }
    }



    public interface SearchAdapterListener {
        void onSearchFileSelected(MediaModel file);
    }
}
