/*
 * Shows three switchable lists: a grid of installed apps that have a launcher entry, the folders
 * on external storage that hold .apk files, and the .apk files of a tapped folder. The two header
 * buttons toggle which list is visible. The folder scan runs on a background thread and posts its
 * result back to the view. The adapters call back into this fragment with selections and counts;
 * selections go on to the host activity through OnDataPassListener, and counts update the header
 * label.
 */
package com.melsaren.transferfile.fragments;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.R;
import com.melsaren.transferfile.adapter.ApksAdapter;
import com.melsaren.transferfile.adapter.AppsAdapter;
import com.melsaren.transferfile.adapter.FoldersAdapter;
import com.melsaren.transferfile.model.AppModel;
import com.melsaren.transferfile.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppsFragment extends Fragment implements FoldersAdapter.OnFolderClickListener, AppsAdapter.OnAppsClickListener,
        ApksAdapter.OnApksClickListener {

    private static final String TAG = "AppsFragment";
    private ProgressBar appsProgressBar;
    private FoldersAdapter foldersAdapter;

    private ImageButton btnShowApkFolders;
    private ImageButton btnShowApps;

    private RecyclerView appsRecyclerview;
    private RecyclerView apksRecyclerview;
    private RecyclerView apkFoldersRecyclerview;

    private TextView tvTotalApps;

    private CheckBox selectAllCheckBox;
    private ImageView icEmpty;

    private List<ApplicationInfo> appList = null;
    private AppsAdapter appsAdapter = null;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int totalApksSize;
    private int totalFolderSize;
    private String mParam1;
    private String mParam2;
    private PackageManager packageManager = null;

    /**
     * Set in onAttach from the host context; passApp and passApk use it.
     */
    OnDataPassListener dataPasser;

    /**
     * Shared by every recursive getApkFolders call and never cleared, so a second scan would add
     * to the entries found by the first.
     */
    ArrayList<String> folderList = new ArrayList<>();
    /**
     * Replaced with a new list on each getApks call.
     */
    List<MediaModel> apkModelList;

    /**
     * The host activity must implement this interface, because onAttach casts its context to it.
     */
    public interface OnDataPassListener{
        void onAppPass(ArrayList<String> appList);
        void onApkPass(ArrayList<String> apkList);
    }

    public AppsFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings are stored in the arguments Bundle and read back into mParam1 and mParam2 in
     * onCreate.
     */
    public static AppsFragment newInstance(String param1, String param2) {
        AppsFragment fragment = new AppsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);

        // Must be set before initAppsRecyclerView runs, because loadApps reads it.
        packageManager = getContext().getPackageManager();

        appsProgressBar = view.findViewById(R.id.frag_progress_bar);
        btnShowApps = view.findViewById(R.id.btn_show_apps);
        btnShowApkFolders = view.findViewById(R.id.btn_show_apk_folders);
        tvTotalApps = view.findViewById(R.id.tv_total_apps);
        selectAllCheckBox = view.findViewById(R.id.checkbox_select_all_apps);
        icEmpty = view.findViewById(R.id.ic_empty);

        // Each toggle rebuilds the app list from a fresh loadApps call and attaches a new adapter,
        // with the flag set to the checkbox state.
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    appsAdapter = new AppsAdapter(getContext(), loadApps(), AppsFragment.this, true);
                    appsRecyclerview.setAdapter(appsAdapter);
                }
                if(!isChecked){
                    appsAdapter = new AppsAdapter(getContext(), loadApps(), AppsFragment.this, false);
                    appsRecyclerview.setAdapter(appsAdapter);
                }
            }
        });

        //init all apps recyclerview.
        initAppsRecyclerView(view);

        //init a single app recyclerview.
        initApksRecyclerView(view);

        //initi apk folders.
        initApkFoldersRecyclerview(view);




        // Folder view: hides the select-all box and both file lists, and shows only the folder
        // list.
        btnShowApkFolders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllCheckBox.setVisibility(View.GONE);
                appsRecyclerview.setVisibility(View.GONE);
                apksRecyclerview.setVisibility(View.GONE);
                apkFoldersRecyclerview.setVisibility(View.VISIBLE);
            }
        });

        // App view: shows the grid and the select-all box, and hides both folder-related lists.
        btnShowApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
                appsRecyclerview.setVisibility(View.VISIBLE);
                apksRecyclerview.setVisibility(View.GONE);
                apkFoldersRecyclerview.setVisibility(View.GONE);
            }
        });
        return view;
    }

    private void initApksRecyclerView(View view) {
        apksRecyclerview = view.findViewById(R.id.apks_recyclerview);
        apksRecyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        apksRecyclerview.setLayoutManager(linearLayoutManager);
    }

    private void initAppsRecyclerView(View view) {
        appsRecyclerview = view.findViewById(R.id.apps_recyclerview);
        appsRecyclerview.setHasFixedSize(true);
        // Four app icons per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        appsRecyclerview.setLayoutManager(layoutManager);
        // When no launchable app is found, the empty icon shows and no adapter is attached, so
        // appsAdapter stays null.
        if(loadApps().size()<=0){
            icEmpty.setVisibility(View.VISIBLE);
        }else {
            icEmpty.setVisibility(View.GONE);
            appsAdapter = new AppsAdapter(getContext(), loadApps(), this);
            appsRecyclerview.setAdapter(appsAdapter);
        }
    }

    private void initApkFoldersRecyclerview(View view) {
        apkFoldersRecyclerview = view.findViewById(R.id.apk_folder_recyclerview);
        LinearLayoutManager foldersLayoutManager = new LinearLayoutManager(getContext());
        apkFoldersRecyclerview.setLayoutManager(foldersLayoutManager);

        // The folder scan runs in the background; attach the adapter once it is done.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Walks the whole external storage tree, which is too slow for the main thread.
                ArrayList<String> foldersList = getApkFolders(new File(Environment.getExternalStorageDirectory().getAbsolutePath()));
                Log.d(TAG, "onCreateView: Folders --------------- : " + foldersList.toString());
                // The adapter and progress bar are touched through view.post so that these UI
                // changes run on the main thread; the progress bar stays visible until the scan
                // finishes.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        foldersAdapter = new FoldersAdapter(getContext(), foldersList, AppsFragment.this);
                        apkFoldersRecyclerview.setAdapter(foldersAdapter);
                        appsProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
    }


    /**
     * Depth-first walk: each subdirectory is searched recursively, and for each file ending in
     * ".apk" its parent path (the text before the last '/') is added once. For example,
     * "/storage/emulated/0/Download/a.apk" adds "/storage/emulated/0/Download". The recursive
     * calls' return values are ignored, because all of them fill the same folderList. A directory
     * whose listFiles returns null is skipped.
     */
    public ArrayList<String> getApkFolders(File pathDir){
        File[] allFiles = pathDir.listFiles();
        if(allFiles != null && allFiles.length > 0){
            for(File file : allFiles){
                if(file.isDirectory()){
                    getApkFolders(file);
                } else{
                    if(file.getName().endsWith(".apk")){
                        String path = file.getPath();
                        String folderPath = path.substring(0, path.lastIndexOf('/'));
                        Log.d(TAG, "getFile: Path: " + folderPath);
                        // Two .apk files in one folder yield one entry; the check is a linear
                        // search of the list.
                        if(!folderList.contains(folderPath)){
                            folderList.add(folderPath);
                        }
                    }
                }
            }
        }
        return folderList;
    }

    /**
     * Looks only at the direct children of the folder, not subfolders, and wraps each name ending
     * in ".apk" (case-sensitive) in a MediaModel built from its path string.
     */
    public List<MediaModel> getApks(final File apkPath){
        apkModelList = new ArrayList<>();
        File[] files = apkPath.listFiles();
        if(files != null && files.length > 0){
            for(File mediaFile : files){
                if(mediaFile.getName().endsWith(".apk")){
                    MediaModel apkModel = new MediaModel(mediaFile.toString());
                    apkModelList.add(apkModel);
                }
            }
        }
        Log.i(TAG, "getApks: Apks ============== " + apkModelList.toString());
        return apkModelList;
    }

    /**
     * Gets every installed application, then keeps only those with a launch intent, which leaves
     * apps with a launcher entry. If an exception occurs while checking one app, it is printed and
     * that app is skipped.
     */
    private List<AppModel> loadApps() {
        List<AppModel> applications = new ArrayList<>();
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);

        for (ApplicationInfo applicationInfo: installedApplications){
            try{
                if(packageManager.getLaunchIntentForPackage(applicationInfo.packageName) != null){
                    AppModel appModel = new AppModel(applicationInfo);
                    applications.add(appModel);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        Log.d(TAG, "loadApps: Apps ============== " + applications.toString());
        return applications;
    }


    @Override
    public void onAppClick(int position, ArrayList<String> selectedItems) {
        // Forwards the adapter's current selection to the host activity.
        if(selectedItems != null && selectedItems.size() >= 0){
            passApp(selectedItems);
            Log.d(TAG, "onAppClick: Selected Applications: -------------------------------- " + selectedItems.toString());
        }
    }

    @Override
    public void onPassAppsSize(int appsSize) {
        if(appsSize >= 0){
            tvTotalApps.setText("Apps("+ appsSize + ")");
        }
    }

    /**
     * Replaces the folder list with the .apk list of the tapped folder, building a new ApksAdapter
     * each time. The log shows only the last path segment.
     */
    @Override
    public void onFolderClick(int position, String folderPath) {
        Log.d(TAG, "onFolderClick: Folder Name ------------------> : " + folderPath.substring(folderPath.lastIndexOf("/") +1));
        apkFoldersRecyclerview.setVisibility(View.GONE);
        apksRecyclerview.setVisibility(View.VISIBLE);
        apksRecyclerview.setAdapter(new ApksAdapter(getContext(), getApks(new File(folderPath)), this));
    }

    @Override
    public void onPassTotalFoldersSize(int foldersSize) {
        // The count is also kept in totalFolderSize; the header shows "Dirs(n)".
        if(foldersSize >= 0){
            totalFolderSize = foldersSize;
            tvTotalApps.setText("Dirs("+totalFolderSize +")");
        }
    }

    @Override
    public void onApkClick(int position, ArrayList<String> selectedApks) {
        if(selectedApks != null && selectedApks.size() >= 0){
            passApk(selectedApks);
            Log.d(TAG, "onApkClick: Selected Apks: ------------ " + selectedApks.toString());
        }
    }

    @Override
    public void onPassTotalApks(int apksSize) {
        // The header shows the .apk count of the open folder as "Packages(n)".
        if(apksSize >= 0){
            tvTotalApps.setText("Packages(" + apksSize +")");
        }
    }

     @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnDataPassListener makes this cast throw
        // ClassCastException.
        dataPasser = (OnDataPassListener) context;
    }
    /**
     * Works only after onAttach has set dataPasser.
     */
    public void passApp(ArrayList<String> data){
        dataPasser.onAppPass(data);
    }

    public void passApk(ArrayList<String> data){
        dataPasser.onApkPass(data);
    }

}
