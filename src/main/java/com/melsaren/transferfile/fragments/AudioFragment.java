/*
 * Scans external storage for .mp3 and .m4a files and shows them in three lists: folders that hold
 * audio, the files of one chosen folder, and every audio file with a select-all checkbox.
 * onCreateView wires the views and starts two background scans. Each scan posts its adapter back
 * to the UI thread and hides the progress bar that both scans share. Clicking a folder lists that
 * folder's files into the second list. Audio selections reported by the adapter go to the host
 * activity through passAudio, so the host must implement OnAudioPassListener before onAttach runs.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.R;
import com.melsaren.transferfile.adapter.AudiosAdapter;
import com.melsaren.transferfile.adapter.FoldersAdapter;
import com.melsaren.transferfile.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapter listener interfaces, so the adapters call back here for folder clicks,
 * audio selections and item counts.
 */
public class AudioFragment extends Fragment implements FoldersAdapter.OnFolderClickListener, AudiosAdapter.OnAudioClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "AudioFragment";

    private String mParam1;
    private String mParam2;
    private ProgressBar progressBar;
    private ImageButton btnShowAudios;
    private ImageButton btnShowAudioFolders;
    private RecyclerView audioFoldersRecyclerview;
    private RecyclerView audiosRecyclerview;
    /**
     * Replaced with a new list on each getAudios call, so it always holds only the files of the
     * most recently opened folder.
     */
    private List<MediaModel> mediaModelList;
    private TextView tvTotalAudios;
    /**
     * Filled by getAllAudios on a background thread and read by the adapters on the main thread.
     * The first adapter and every adapter the checkbox creates share this same list object.
     */
    List<MediaModel> allAudiosModelList = new ArrayList<>();
    /**
     * The recursion in getAudioFolders adds to this shared field and does not merge return values.
     * The list is never cleared, so a second scan adds to the same list, and only the contains
     * check keeps paths unique.
     */
    ArrayList<String> folderList = new ArrayList<>();

    /**
     * Puts both strings in the arguments bundle so onCreate can read them back after the fragment
     * is recreated.
     */
    public static AudioFragment newInstance(String param1, String param2) {
        AudioFragment fragment = new AudioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private RecyclerView allAudiosRecyclerview;
    private CheckBox selectAllCheckBox;
    private int totalFolderSize;
    private int totalAudiosSize;
    boolean isAllSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_audios, container, false);

        progressBar = view.findViewById(R.id.progress_bar_audios_frag);
        btnShowAudios = view.findViewById(R.id.btn_show_audios);
        btnShowAudioFolders = view.findViewById(R.id.btn_show_audio_folders);
        tvTotalAudios = view.findViewById(R.id.tv_total_audios);
        selectAllCheckBox = view.findViewById(R.id.checkbox_select_all_audios);

        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Each toggle builds a fresh adapter over the same list and passes the new flag,
                // so every row is drawn in the checked or unchecked state.
                if (isChecked) {
                    isAllSelected = true;
                    allAudiosRecyclerview.setAdapter(new AudiosAdapter(getContext(), allAudiosModelList, AudioFragment.this, isAllSelected));
                }
                if (!isChecked) {
                    isAllSelected = false;
                    allAudiosRecyclerview.setAdapter(new AudiosAdapter(getContext(), allAudiosModelList, AudioFragment.this, isAllSelected));
                }

            }
        });

        //audio recyclerview initialization

        initAudioFoldersRecyclerview(view);
        // The checkbox and button listeners use allAudiosRecyclerview and the other lists, which
        // are only assigned inside these init calls. The calls all run before onCreateView
        // returns, so the fields are set before any click can arrive.
        initAudioRecyclerview(view);
        initAllAudioRecyclerview(view);

        //on btnAudiosFolders click
        btnShowAudioFolders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Folder mode hides the checkbox and both file lists; select-all applies only to
                // the flat list.
                selectAllCheckBox.setVisibility(View.GONE);
                allAudiosRecyclerview.setVisibility(View.GONE);
                audiosRecyclerview.setVisibility(View.GONE);
                audioFoldersRecyclerview.setVisibility(View.VISIBLE);
            }
        });

        //on btnAudios click
        btnShowAudios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flat mode shows the checkbox with the full list and hides any folder contents
                // that were open.
                selectAllCheckBox.setVisibility(View.VISIBLE);
                allAudiosRecyclerview.setVisibility(View.VISIBLE);
                audiosRecyclerview.setVisibility(View.GONE);
                audioFoldersRecyclerview.setVisibility(View.GONE);
            }
        });

        return view;

    }

    private void initAllAudioRecyclerview(View view) {

        allAudiosRecyclerview = view.findViewById(R.id.all_audios_recyclerview);
        allAudiosRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is built before the scan over the same list object, so it shows whatever the
        // scan has added by the time it is attached.
        AudiosAdapter audiosAdapter = new AudiosAdapter(getContext(), allAudiosModelList, this);

        //get all audios in the background, then attach the adapter
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The fragment instance can outlive its view, so onCreateView may run again.
                // Clearing first stops a second scan from duplicating entries.
                allAudiosModelList.clear();
                getAllAudios(new File(Environment.getExternalStorageDirectory().getAbsolutePath()));
                // RecyclerView and ProgressBar must be touched on the main thread; post queues
                // this block there.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        allAudiosRecyclerview.setAdapter(audiosAdapter);
                        // Both scans share this progress bar, so it disappears when the first scan
                        // finishes, even if the other is still running.
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    private void initAudioRecyclerview(View view) {
        audiosRecyclerview = view.findViewById(R.id.audios_recyclerview);
        audiosRecyclerview.setHasFixedSize(true);
        audiosRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

    }


    private void initAudioFoldersRecyclerview(View view) {

        audioFoldersRecyclerview = view.findViewById(R.id.audios_folder_recyclerview);
        audioFoldersRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // scan in the background and attach the adapter once it is done
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> audioFolders = getAudioFolders(new File(Environment.getExternalStorageDirectory().getAbsolutePath()));
                Log.d(TAG, "onCreateView: Folders --------------- : " + audioFolders.toString());
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        FoldersAdapter foldersAdapter = new FoldersAdapter(getContext(), audioFolders, AudioFragment.this);
                        audioFoldersRecyclerview.setAdapter(foldersAdapter);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Depth-first walk that ignores the result of each recursive call, because every level adds to
     * the shared folderList. It returns that same list object. For example,
     * /storage/emulated/0/Music/a.mp3 and b.mp3 together add "/storage/emulated/0/Music" once.
     */
    public ArrayList<String> getAudioFolders(final File file) {

        File[] listFiles = file.listFiles();
        // listFiles returns null for a path that is not a directory or cannot be read, so such a
        // path is skipped.
        if (listFiles != null && listFiles.length > 0) {
            for (File audioFile : listFiles) {

                if (audioFile.isDirectory()) {
                    getAudioFolders(audioFile);
                } else {

                    // The suffix check is case-sensitive, so "song.MP3" is not counted.
                    if (audioFile.getName().endsWith(".mp3") ||
                            audioFile.getName().endsWith(".m4a")) {

                        // Cuts the path at its last '/' to keep the parent folder, e.g.
                        // "/sdcard/Music/a.mp3" becomes "/sdcard/Music".
                        String path = audioFile.getPath().substring(0, audioFile.getPath().lastIndexOf('/'));

                        Log.d(TAG, "getFile: Path: " + path);
                        if (!folderList.contains(path)) {
                            folderList.add(path);
                        }


                    }


                }
            }
        }
        return folderList;
    }


    /**
     * Not recursive: only files directly inside the folder are listed, and subfolders are skipped
     * even if they hold audio.
     */
    public List<MediaModel> getAudios(final File file) {

        mediaModelList = new ArrayList<>();

        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File audioFile : listFiles) {


                if (audioFile.getName().endsWith(".mp3") ||
                        audioFile.getName().endsWith(".m4a")) {

                    mediaModelList.add(new MediaModel(audioFile.toString()));

                }

            }
        }

        Log.i(TAG, "getAudios: Audios ============== " + mediaModelList.toString());
        return mediaModelList;
    }

    /**
     * Recursive counterpart of getAudios that appends each match to allAudiosModelList. It is
     * called from a background thread.
     */
    private void getAllAudios(final File file) {


        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File audioFile : listFiles) {

                if (audioFile.isDirectory()) {

                    getAllAudios(audioFile);

                } else if (audioFile.getName().endsWith(".mp3") ||
                        audioFile.getName().endsWith(".m4a")) {

                    allAudiosModelList.add(new MediaModel(audioFile.toString()));

                }
            }
        }




        Log.d(TAG, "getAllAudios: size= " + allAudiosModelList.size());
        Log.d(TAG, "getAllAudios: " + allAudiosModelList.toString());

    }

    @Override
    public void onFolderClick(int position, String folderPath) {
        // Keeps the text after the last '/', e.g. "/sdcard/Music" becomes "Music"; the name is
        // only logged.
        String folderName = folderPath.substring(folderPath.lastIndexOf("/") + 1);

        Log.d(TAG, "onFolderClick: Folder Name ------------------> : " + folderName);

        audioFoldersRecyclerview.setVisibility(View.GONE);
        audiosRecyclerview.setVisibility(View.VISIBLE);

        //audios recyclerview initialization
        AudiosAdapter audiosAdapter = new AudiosAdapter(getContext(), getAudios(new File(folderPath)), this);
        // getAudios runs here on the main thread, so the folder is listed synchronously before the
        // adapter is attached.
        audiosRecyclerview.setAdapter(audiosAdapter);

    }

    @Override
    public void onPassTotalFoldersSize(int totalFolderSize) {
        // This handler and onPassTotalAudios write to the same TextView, so the label shows
        // whichever count was reported last.
        if (totalFolderSize >= 0) {
            this.totalFolderSize = totalFolderSize;
            tvTotalAudios.setText("Albums(" + this.totalFolderSize + ")");

        }
    }

    @Override
    public void onAudioClick(int position, ArrayList<String> mSelectedAudios) {
        // A size is never negative, so only the null check filters anything; empty selections are
        // still passed to the host.
        if (mSelectedAudios != null && mSelectedAudios.size() >= 0) {
            this.passAudio(mSelectedAudios);
            Log.d(TAG, "onAudioClick: Selected Audios: --------------- " + mSelectedAudios.toString());
        }
    }

    @Override
    public void onPassTotalAudios(int totalAudiosSize) {

        if (totalAudiosSize >= 0) {
            this.totalAudiosSize = totalAudiosSize;
            tvTotalAudios.setText("Audios(" + this.totalAudiosSize + ")");
        }

    }

    // Container Activity must implement this interface
    public interface OnAudioPassListener {
        /**
         * The host receives the selected audio paths as a list of strings each time the selection
         * is reported.
         */
        public void onAudioPass(ArrayList<String> list);
    }

    /**
     * Set in onAttach; it stays null until the fragment is attached.
     */
    OnAudioPassListener audioPasser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException at attach time if the host does not implement
        // OnAudioPassListener.
        audioPasser = (OnAudioPassListener) context;
    }

    public void passAudio(ArrayList<String> list) {

        // Valid only after onAttach has set audioPasser; calling it earlier fails on the null
        // listener.
        audioPasser.onAudioPass(list);



    }
}
