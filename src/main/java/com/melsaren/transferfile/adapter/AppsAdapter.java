/*
 * Lists installed apps from AppModel entries, showing each app's icon, label and the size of its
 * source file, and lets the user tick up to fifty. Selection is kept both on each AppModel and in
 * a list of sourceDir paths. Every tap updates that list and hands it, with the position, to the
 * listener. A second constructor presets every row to selected or unselected before binding and
 * reports the result through the same callback. bytesToHuman turns byte counts into one-decimal
 * unit strings.
 */
package com.melsaren.transferfile.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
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
import com.melsaren.transferfile.model.AppModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppsViewHolder> {
    private static final String TAG = "AppsAdapter";
    private List<AppModel> appModelList;
    AppModel appModel;
    boolean isAllAppsSelected;
    private OnAppsClickListener onAppsClickListener;
    private Context context;
    private PackageManager packageManager;
    /**
     * Holds the sourceDir paths of selected apps. The field is final, so every callback receives
     * this same list object.
     */
    private final ArrayList<String> selectedApps = new ArrayList<>();

    public AppsAdapter(Context context, List<AppModel> appModelList, OnAppsClickListener onAppsClickListener) {
        this.context = context;
        this.appModelList = appModelList;
        this.onAppsClickListener = onAppsClickListener;
        packageManager = context.getPackageManager();
    }

    public AppsAdapter(Context context, List<AppModel> appModelList, OnAppsClickListener onAppsClickListener, boolean isAllAppsSelected) {
        this.context = context;
        this.appModelList = appModelList;
        this.onAppsClickListener = onAppsClickListener;
        this.isAllAppsSelected = isAllAppsSelected;
        packageManager = context.getPackageManager();

        // With true, each path is inserted at the front and the listener is called once per app.
        // For three apps a, b, c, the calls carry lists of size 1, 2 and 3, and the final list is
        // [c, b, a]. With false, each path is cleared right after being added, and the listener
        // gets position 0 and an empty list once per app. The fifty limit is not applied here.
        for (int i = 0; i < appModelList.size(); i++) {
            selectedApps.add(0, appModelList.get(i).getAppInfo().sourceDir);
            appModelList.get(i).setSelected(isAllAppsSelected);
            if (isAllAppsSelected) {
                onAppsClickListener.onAppClick(i, selectedApps);
            } else {
                selectedApps.clear();
                onAppsClickListener.onAppClick(0, selectedApps);
            }

        }
    }

    @NonNull
    @Override
    public AppsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.apps_recyclerview_item, parent, false), onAppsClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final AppsViewHolder appsViewHolder, final int position) {
        final AppModel appModel = appModelList.get(position);
        // File.length returns 0 for a missing or unreadable path, which shows as "0 byte".
        File file = new File(appModel.getAppInfo().sourceDir);
        Log.d(TAG, "onBindViewHolder: app size= " + file.length());


        if (appModel.getAppInfo() != null) {
            Glide.with(context).load(packageManager.getApplicationIcon(appModel.getAppInfo())).into(appsViewHolder.appIcon);
            appsViewHolder.tvAppName.setText(packageManager.getApplicationLabel(appModel.getAppInfo()));
            appsViewHolder.tvAppSize.setText(bytesToHuman(file.length()));


        }
        appsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The flag is flipped first and then checked. Selecting adds the sourceDir path,
                // and deselecting removes it.
                appModel.setSelected(!appModel.isSelected());

                if (appModel.isSelected() == false) {
                    appsViewHolder.tickIcon.setVisibility(View.GONE);
                    selectedApps.remove(appModel.getAppInfo().sourceDir);
                } else {
                    // This caps the list at fifty paths, and a refused tap resets the flag. After
                    // select-all with sixty apps, deselecting one leaves 59 paths, so any new
                    // selection is refused until the count drops below fifty.
                    if (selectedApps.size() < 50) {
                        appsViewHolder.tickIcon.setVisibility(View.VISIBLE);
                        selectedApps.add(appModel.getAppInfo().sourceDir);
                    } else {
                        appModel.setSelected(false);
                        Toast.makeText(context, "Can't select more than 50 file", Toast.LENGTH_SHORT).show();
                    }
                }

                // The listener is called after every tap, including a refused one.
                onAppsClickListener.onAppClick(position, selectedApps);


            }
        });

        // The tick is reset on every bind because holders are reused.
        if (appModel.isSelected()) {
            appsViewHolder.tickIcon.setVisibility(View.VISIBLE);
        } else {
            appsViewHolder.tickIcon.setVisibility(View.GONE);
        }




    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        if (appModelList != null && appModelList.size() > 0) {
            // This reports the total on every count query. Nothing is reported for a null or empty
            // list.
            onAppsClickListener.onPassAppsSize(appModelList.size());
            return appModelList.size();
        }
        return 0;
    }

    public class AppsViewHolder extends RecyclerView.ViewHolder {

        ImageView appIcon, tickIcon;
        TextView tvAppName, tvAppSize;
        OnAppsClickListener onAppsClickListener;

        public AppsViewHolder(@NonNull View itemView, OnAppsClickListener onAppsClickListener) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            tvAppName = itemView.findViewById(R.id.tv_app_name);
            tvAppSize = itemView.findViewById(R.id.tv_app_size);
            tickIcon = itemView.findViewById(R.id.tick_icon);
            this.onAppsClickListener = onAppsClickListener;
        }

    }

    public interface OnAppsClickListener {
        void onPassAppsSize(int appsSize);

        void onAppClick(int position, ArrayList<String> selectedApps);
    }


    /**
     * The pattern "#.#" keeps at most one decimal and drops a trailing zero, so 2.0 prints "2".
     * Its default half-even rounding prints 1.25 as "1.2".
     */
    public static String floatForm(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(d);
    }


    /**
     * Picks the largest 1024-based unit not above the size. For example, 1536 / 1024 = 1.5 gives
     * "1.5 KB", and 1023 stays "1023 byte". Negative sizes fall into the first branch. Eb is 2^60,
     * so Long.MAX_VALUE gives "8 EB".
     */
    public static String bytesToHuman(long size) {

        long Kb = 1 * 1024;
        long Mb = Kb * 1024;
        long Gb = Mb * 1024;
        long Tb = Gb * 1024;
        long Pb = Tb * 1024;
        long Eb = Pb * 1024;

        if (size < Kb) return floatForm((double) size) + " byte";
        if (size >= Kb && size < Mb) return floatForm((double) size / Kb) + " KB";
        if (size >= Mb && size < Gb) return floatForm((double) size / Mb) + " MB";
        if (size >= Gb && size < Tb) return floatForm((double) size / Gb) + " GB";
        if (size >= Tb && size < Pb) return floatForm((double) size / Tb) + " TB";
        if (size >= Pb && size < Eb) return floatForm((double) size / Pb) + " PB";
        if (size >= Eb) return floatForm((double) size / Eb) + " EB";

        return "???";
    }


}
