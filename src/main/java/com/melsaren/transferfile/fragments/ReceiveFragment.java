package com.melsaren.transferfile.fragments;

import com.melsaren.transferfile.common.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

// The history's Received tab: the files in the folder where ReceiveFileActivity saves what it receives.
public class ReceiveFragment extends SentFragment {

    @Override
    protected ArrayList<File> loadFiles() {
        // listFiles returns null when the folder is missing or cannot be read; an empty list is
        // shown then.
        File[] files = Constants.getReceivedFolder().listFiles();
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }
}
