/*
 * Lists documents found on external storage and forwards the user's selection to the hosting
 * activity. onCreateView returns the layout at once with its progress bar showing, scans storage
 * for DOC_EXTENSIONS on a background thread, then posts back to the view's thread to attach a
 * DocsAdapter, show the count and hide the progress bar. Selection changes arrive through
 * onDocClick and go to the host through OnDocPassListener, which onAttach takes from the context.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.R;
import com.melsaren.transferfile.adapter.DocsAdapter;
import com.melsaren.transferfile.common.FileUtils;
import com.melsaren.transferfile.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class DocsFragment extends Fragment implements DocsAdapter.OnDocsClickListener {

    private static final String TAG = "DocsFragment";
    // the documents that DocsAdapter draws an icon for
    private static final String[] DOC_EXTENSIONS = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx",
            ".txt", ".html", ".zip", ".rar", ".iso"};

    private ProgressBar progressBar;
    private RecyclerView docsRecyclerview;
    private TextView tvTotalDocs;
    OnDocPassListener docPasser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_docs, container, false);

        progressBar = view.findViewById(R.id.progress_bar_docs_frag);
        tvTotalDocs = view.findViewById(R.id.tv_total_docs);
        docsRecyclerview = view.findViewById(R.id.docs_recyclerview);
        docsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // find the documents in the background, then list them
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The scan starts at the external storage root and runs off the main thread, so
                // the screen stays responsive while storage is walked.
                final List<MediaModel> docsModelList = FileUtils.findFiles(Environment.getExternalStorageDirectory(),
                        new ArrayList<MediaModel>(), DOC_EXTENSIONS);
                // Views may only be touched on the main thread, so the results are handed back
                // through view.post.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        docsRecyclerview.setAdapter(new DocsAdapter(getContext(), docsModelList, DocsFragment.this));
                        // With 12 files found, the label reads Docs(12).
                        tvTotalDocs.setText("Docs(" + docsModelList.size() + ")");
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onDocClick(int position, ArrayList<String> selectedDocs, boolean isEmpty) {
        passDoc(selectedDocs);
        Log.d(TAG, "onDocClick: Selected Docs: --------------- " + selectedDocs.toString());
    }

    // Container Activity must implement this interface
    public interface OnDocPassListener {
        void onDocPass(ArrayList<String> selectedDocs);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement OnDocPassListener.
        docPasser = (OnDocPassListener) context;
    }

    public void passDoc(ArrayList<String> selectedDocs) {
        // docPasser is set in onAttach, so this must only run while the fragment is attached.
        docPasser.onDocPass(selectedDocs);
    }
}
