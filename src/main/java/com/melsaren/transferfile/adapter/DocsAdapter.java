/*
 * Lists document and archive files with their name, size and an icon chosen by file extension, and
 * lets the user tick up to fifty. Taps toggle each MediaModel's flag and keep a matching list of
 * selected paths. That list goes to the listener together with the position and the adapter's
 * isEmpty flag. getItemCount sets isEmpty when the list is null or empty. formatSize and floatForm
 * turn byte counts into short unit strings.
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

import com.bumptech.glide.Glide;
import com.melsaren.transferfile.R;
import com.melsaren.transferfile.model.MediaModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DocsAdapter extends RecyclerView.Adapter<DocsAdapter.DocsViewHolder> {
    private static final String TAG = "DocsAdapter";
    private List<MediaModel> docsModelList;
    private Context context;
    MediaModel mediaModel;
    /**
     * Only getItemCount sets this, and only to true, when there are no rows. It is sent with every
     * tap.
     */
    private boolean isEmpty = false;
    /**
     * Holds the selected paths in tap order, with at most fifty added by taps.
     */
    private ArrayList<String> selectedDocs = new ArrayList<>();
    private OnDocsClickListener onDocsClickListener;


    public DocsAdapter(Context context, List<MediaModel> docsModelList, OnDocsClickListener onDocsClickListener) {
        this.context = context;
        this.docsModelList = docsModelList;
        this.onDocsClickListener = onDocsClickListener;
    }

    @NonNull
    @Override
    public DocsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.docs_recyclerview_item, parent, false),onDocsClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final DocsViewHolder docsViewHolder, final int position) {
        final MediaModel mediaModel = docsModelList.get(position);
        // The name and size come from the file on disk. A missing file has length 0 and shows "0
        // byte".
        File file=new File(mediaModel.getFilePath());
        docsViewHolder.tvDocName.setText(file.getName());
        docsViewHolder.tvDocSize.setText(formatSize(file.length()));
        // The tick is set on every bind because a row view can be reused for another position.
        docsViewHolder.tickIcon.setVisibility(mediaModel.isSelected() ? View.VISIBLE : View.GONE);
        String path= file.getAbsolutePath();




        // Extensions are matched case-sensitively at the end of the absolute path. For example,
        // "report.PDF" matches no branch and gets the default icon. Both ".docx" and ".doc" are
        // tested because neither is a suffix of the other.
        if (path.endsWith(".pdf")){
            Glide.with(context).load(R.drawable.ic_pdf).placeholder(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);

        }else if (path.endsWith(".docx") || path.endsWith(".doc")){
            Glide.with(context).load(R.drawable.ic_doc).placeholder(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);
        } else if (path.endsWith(".xlsx") || path.endsWith(".xls")){
            Glide.with(context).load(R.drawable.ic_excel).placeholder(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);

        } else if (path.endsWith(".pptx") || path.endsWith(".ppt")){
            Glide.with(context).load(R.drawable.ic_ppt).placeholder(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);
        } else if (path.endsWith(".txt")){
            Glide.with(context).load(R.drawable.ic_txt).placeholder(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);
       } else if (path.endsWith(".html")){
            Glide.with(context).load(R.drawable.ic_html).placeholder(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);
        } else if (path.endsWith(".zip")){
            Glide.with(context).load(R.drawable.ic_zip).placeholder(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);
        } else if (path.endsWith(".rar")){
            Glide.with(context).load(R.drawable.ic_rar).placeholder(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);
        }else if (path.endsWith(".iso")){
            Glide.with(context).load(R.drawable.ic_iso).placeholder(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);
        } else {
            // Any other extension shows the default icon, loaded directly without a placeholder.
            Glide.with(context).load(R.drawable.ic_default_app).into(docsViewHolder.docsIcon);
        }






        docsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then checked. Deselecting removes the path, and
                // selecting adds it.
                mediaModel.setSelected(!mediaModel.isSelected());
                if (mediaModel.isSelected() == false) {
                    docsViewHolder.tickIcon.setVisibility(View.GONE);
                    selectedDocs.remove(mediaModel.getFilePath());
                } else {
                    // At fifty held paths the flip is undone and a toast is shown, so the
                    // fifty-first tap leaves its row unticked.
                    if (selectedDocs.size() < 50) {
                        docsViewHolder.tickIcon.setVisibility(View.VISIBLE);
                        selectedDocs.add(mediaModel.getFilePath());
                    } else {
                        mediaModel.setSelected(false);
                        Toast.makeText(context, "Can't select more than 50 file", Toast.LENGTH_SHORT).show();
                    }
                }

                // The listener is called after every tap, including a refused one, with the live
                // list and the current isEmpty value.
                onDocsClickListener.onDocClick(position, selectedDocs,isEmpty);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters here, this one reports no total. The empty case sets isEmpty
        // instead.
        if (docsModelList != null && docsModelList.size() > 0) {
            return docsModelList.size();
        }
        isEmpty = true;
        return 0;
    }


    public class DocsViewHolder extends RecyclerView.ViewHolder {
        ImageView docsIcon;
        ImageView tickIcon;
        TextView tvDocName;
        TextView tvDocSize;
        boolean isSelected = false;
        OnDocsClickListener onDocsClickListener;

        public DocsViewHolder(@NonNull View itemView,OnDocsClickListener onDocsClickListener) {
            super(itemView);
            docsIcon = itemView.findViewById(R.id.docs_icon);
            tvDocName = itemView.findViewById(R.id.tv_doc_name);
            tvDocSize = itemView.findViewById(R.id.tv_doc_size);
            tickIcon = itemView.findViewById(R.id.tick_icon);
            this.onDocsClickListener=onDocsClickListener;
        }



    }



    /**
     * onDocClick receives the tapped position, the selected paths and isEmpty.
     */
    public interface OnDocsClickListener{
        void onDocClick(int position, ArrayList<String> selectedDocs,boolean isEmpty);
    }

    /**
     * Formats with at most one decimal and no trailing zero, so 3.0 prints "3".
     */
    public static String floatForm (double d)
    {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(d);
    }

    /**
     * Picks the largest 1024-based unit not above the size. For example, 1,500,000 / 1,048,576 ≈
     * 1.43 gives "1.4 MB", and 500 gives "500 byte". A negative size falls into the first branch.
     */
    public static String formatSize(long size) {

        long Kb = 1  * 1024;
        long Mb = Kb * 1024;
        long Gb = Mb * 1024;
        long Tb = Gb * 1024;
        long Pb = Tb * 1024;
        long Eb = Pb * 1024;

        if (size <  Kb)                 return floatForm((double)size        ) + " byte";
        if (size >= Kb && size < Mb)    return floatForm((double)size / Kb   ) + " KB";
        if (size >= Mb && size < Gb)    return floatForm((double)size / Mb   ) + " MB";
        if (size >= Gb && size < Tb)    return floatForm((double)size / Gb   ) + " GB";
        if (size >= Tb && size < Pb)    return floatForm((double)size / Tb   ) + " TB";
        if (size >= Pb && size < Eb)    return floatForm((double)size / Pb   ) + " PB";
        if (size >= Eb)                 return floatForm((double)size / Eb   ) + " EB";

        return "???";
    }


}
