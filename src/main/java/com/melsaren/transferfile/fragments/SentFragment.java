/*
 * Builds a list of past transfers as File objects and shows them in a TransferFilesAdapter; a
 * subclass changes only where the list comes from by overriding loadFiles, as ReceiveFragment
 * does.
 */
package com.melsaren.transferfile.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.R;
import com.melsaren.transferfile.adapter.TransferFilesAdapter;
import com.melsaren.transferfile.db.DatabaseHelper;

import java.io.File;
import java.util.ArrayList;

// The history's Sent tab: the files that DatabaseHelper recorded when they were sent.
public class SentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment_history layout's root is the RecyclerView itself, hence the cast and
        // returning it directly.
        RecyclerView historyRecyclerview = (RecyclerView) inflater.inflate(R.layout.fragment_history, container, false);
        historyRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        historyRecyclerview.setAdapter(new TransferFilesAdapter(getContext(), loadFiles()));
        return historyRecyclerview;
    }

    protected ArrayList<File> loadFiles() {
        ArrayList<File> files = new ArrayList<>();
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        // try-with-resources closes the cursor before the helper is closed; the query runs on the
        // main thread during onCreateView.
        try (Cursor data = databaseHelper.getData()) {
            while (data.moveToNext()) {
                // Column 1 of each row is read as a file path.
                files.add(new File(data.getString(1)));
            }
        }
        databaseHelper.close();
        return files;
    }
}
