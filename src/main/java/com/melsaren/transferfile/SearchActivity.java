/*
 * Lets the user pick one file from anywhere on external storage by typing part of its name. A
 * background scan collects every file into searchFiles, and the adapter's filter narrows the shown
 * list on each keystroke. A tapped item is returned to the caller as a one-path list under
 * search_files_key, and the screen closes.
 */
package com.melsaren.transferfile;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsaren.transferfile.adapter.SearchAdapter;
import com.melsaren.transferfile.common.FileUtils;
import com.melsaren.transferfile.databinding.ActivitySearchBinding;
import com.melsaren.transferfile.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements SearchAdapter.SearchAdapterListener {

    private static final String TAG = "SearchActivity";
    ActivitySearchBinding mainBinding;
    /**
     * Serves as the adapter's full list. It is filled once, on the UI thread, when the scan ends.
     */
    private final List<MediaModel> searchFiles = new ArrayList<>();
    private SearchAdapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());

        searchAdapter = new SearchAdapter(this, searchFiles, this);
        mainBinding.searchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mainBinding.searchRecyclerview.setAdapter(searchAdapter);

        mainBinding.icBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // narrow the list as the user types
        mainBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // find all the files in the background, then list those that match what is typed
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // No extensions are passed, so FileUtils.findFiles keeps every file in every
                // folder below the storage root.
                final List<MediaModel> files = FileUtils.findFiles(Environment.getExternalStorageDirectory(), new ArrayList<MediaModel>());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchFiles.addAll(files);
                        // The current text is applied again because the user may have typed before
                        // the scan ended, while the list was still empty.
                        searchAdapter.getFilter().filter(mainBinding.etSearch.getText());
                    }
                });
            }
        });
    }

    @Override
    public void onSearchFileSelected(MediaModel file) {
        // The result is a list holding exactly one path, returned with RESULT_OK under the key
        // search_files_key.
        ArrayList<String> searchFilesKey = new ArrayList<>();
        searchFilesKey.add(file.getFilePath());
        Intent intent = new Intent();
        intent.putStringArrayListExtra("search_files_key", searchFilesKey);
        setResult(RESULT_OK, intent);
        finish();
    }
}
