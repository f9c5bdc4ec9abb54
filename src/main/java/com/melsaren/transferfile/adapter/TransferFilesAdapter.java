/*
 * Binds a list of File objects to RecyclerView rows, each with a thumbnail or type icon, the file
 * name, a readable size and an action button. onBindViewHolder chooses the row's look and click
 * action from the path's extension. Videos and images open in a viewer, and audio plays. Office,
 * archive, text and PDF files open with a fixed MIME type. APK files show the package's own icon
 * and label and start the installer. Every action sends an ACTION_VIEW intent with a
 * read-permission flag and logs an error when no app can handle it. getFileSize turns kilobytes
 * into a KB/MB/GB/TB string, and getAppLabel is a standalone helper that reads an archive's label.
 */
package com.melsaren.transferfile.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melsaren.transferfile.BuildConfig;
import com.melsaren.transferfile.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The adapter keeps the same list reference it was given, so changes made to that list elsewhere
 * appear after the usual notify calls.
 */
public class TransferFilesAdapter extends RecyclerView.Adapter<TransferFilesAdapter.ReceivedFilesViewHolder> {
    private static final String TAG = "TransferFilesAdapter";
    Object extra;
    private int progress;
    private Context context;
    private ArrayList<File> files;

    public TransferFilesAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public ReceivedFilesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ReceivedFilesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_received, parent, false));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final ReceivedFilesViewHolder holder, final int position) {
        // The file path is loaded into the image for every row. Image and video rows keep this
        // picture, while the audio, document and APK branches below replace it with an icon.
        Glide.with(context)
                .load(files.get(position).getAbsolutePath())
                .into(holder.iv_receivedFile);
        Log.d(TAG, "onBindViewHolder: Received File Path:---------------------- " + files.get(position).getAbsolutePath());
        holder.tv_receivedFileName.setText(files.get(position).getName());
        Log.d(TAG, "onBindViewHolder: Received File Name:---------------------- " + files.get(position).getName());
        // Integer division drops the remainder. A 1000-byte file gives 0 KB and is shown as "0",
        // and a 1,572,864-byte file gives 1536 KB, shown as "1.5 MB".
        long fileSizeInKB = new File(files.get(position).getAbsolutePath()).length() / 1024;
        String fileSize = getFileSize(fileSizeInKB);
        Log.d(TAG, "onBindViewHolder: Received File Size:--------------------- " + fileSize);
        holder.tv_receivedFileSize.setText(fileSize);

        // Extensions are case-sensitive suffix checks on the full path, so "clip.MP4" falls
        // through to the final else branch and gets no action. The first branch that matches wins.
        if (files.get(position).getAbsolutePath().endsWith(".mp4") || files.get(position).getAbsolutePath().endsWith(".flv") || files.get(position).getAbsolutePath().endsWith(".avi")) {
            holder.tv_viewFile.setText("Play");
            // The listener captures the position passed to this bind and reads files.get(position)
            // only when the button is tapped.
            holder.tv_viewFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent viewIntent = new Intent();
                    viewIntent.setAction(Intent.ACTION_VIEW);
                    // The authority string must match a FileProvider the app declares, or
                    // getUriForFile throws IllegalArgumentException. The content URI together with
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the file.
                    viewIntent.setDataAndType(FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", files.get(position).getAbsoluteFile()), "video/*");
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Log.e(TAG, "Error in opening the file!");
                    }
                }
            });
        } else if (files.get(position).getAbsolutePath().endsWith(".mp3") || files.get(position).getAbsolutePath().endsWith(".m4a")) {
            // Audio rows swap the path-based image for a fixed audio icon.
            Glide.with(context)
                    .load(R.drawable.ic_audio)
                    .into(holder.iv_receivedFile);
            holder.tv_viewFile.setText("Play");
            holder.tv_viewFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent viewIntent = new Intent();
                    viewIntent.setAction(Intent.ACTION_VIEW);
                    viewIntent.setDataAndType(FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", files.get(position).getAbsoluteFile()), "audio/*");
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Log.e(TAG, "Error in opening the file!");
                    }
                }
            });
        } else if (files.get(position).getAbsolutePath().endsWith(".doc") || files.get(position).getAbsolutePath().endsWith(".docx") || files.get(position).getAbsolutePath().endsWith(".ppt") || files.get(position).getAbsolutePath().endsWith(".pptx") || files.get(position).getAbsolutePath().endsWith(".xls") || files.get(position).getAbsolutePath().endsWith(".xlsx") || files.get(position).getAbsolutePath().endsWith(".zip") | files.get(position).getAbsolutePath().endsWith(".rar") | files.get(position).getAbsolutePath().endsWith(".txt") | files.get(position).getAbsolutePath().endsWith(".pdf")) {
            Glide.with(context)
                    .load(R.drawable.ic_file)
                    .into(holder.iv_receivedFile);
            holder.tv_viewFile.setText("Open");
            holder.tv_viewFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent viewFileIntent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", files.get(position).getAbsoluteFile());
                        // .doc and .docx both map to application/msword, and .ppt/.pptx and
                        // .xls/.xlsx likewise map to the older Office types. One case always
                        // matches, because the outer test let in only these ten extensions.
                        if (files.get(position).getAbsolutePath().endsWith(".doc") || files.get(position).getAbsolutePath().endsWith(".docx")) {
                            viewFileIntent.setDataAndType(uri, "application/msword");
                        } else if (files.get(position).getAbsolutePath().endsWith(".pdf")) {
                            viewFileIntent.setDataAndType(uri, "application/pdf");
                        } else if (files.get(position).getAbsolutePath().endsWith(".ppt") || files.get(position).getAbsolutePath().endsWith(".pptx")) {
                            viewFileIntent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                        } else if (files.get(position).getAbsolutePath().endsWith(".xls") || files.get(position).getAbsolutePath().endsWith(".xlsx")) {
                            viewFileIntent.setDataAndType(uri, "application/vnd.ms-excel");
                        } else if (files.get(position).getAbsolutePath().endsWith(".zip") || files.get(position).getAbsolutePath().endsWith(".rar")) {
                            viewFileIntent.setDataAndType(uri, files.get(position).getAbsolutePath().endsWith(".zip") ? "application/zip" : "application/x-rar-compressed");
                        } else if (files.get(position).getAbsolutePath().endsWith(".txt")) {
                            viewFileIntent.setDataAndType(uri, "text/plain");
                        }
                        // NEW_TASK allows startActivity to run from a Context that is not an
                        // Activity.
                        viewFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        viewFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            context.startActivity(viewFileIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Error in opening the file!");
                        }
                    } else {
                        // Same mapping as the branch above for releases before N; only the way the
                        // URI is built differs.
                        Intent viewFileIntent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.fromFile(files.get(position).getAbsoluteFile());
                        if (files.get(position).getAbsolutePath().endsWith(".doc") || files.get(position).getAbsolutePath().endsWith(".docx")) {
                            viewFileIntent.setDataAndType(uri, "application/msword");
                        } else if (files.get(position).getAbsolutePath().endsWith(".pdf")) {
                            viewFileIntent.setDataAndType(uri, "application/pdf");
                        } else if (files.get(position).getAbsolutePath().endsWith(".ppt") || files.get(position).getAbsolutePath().endsWith(".pptx")) {
                            viewFileIntent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                        } else if (files.get(position).getAbsolutePath().endsWith(".xls") || files.get(position).getAbsolutePath().endsWith(".xlsx")) {
                            viewFileIntent.setDataAndType(uri, "application/vnd.ms-excel");
                        } else if (files.get(position).getAbsolutePath().endsWith(".zip") || files.get(position).getAbsolutePath().endsWith(".rar")) {
                            viewFileIntent.setDataAndType(uri, files.get(position).getAbsolutePath().endsWith(".zip") ? "application/zip" : "application/x-rar-compressed");
                        } else if (files.get(position).getAbsolutePath().endsWith(".txt")) {
                            viewFileIntent.setDataAndType(uri, "text/plain");
                        }
                        viewFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        viewFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            context.startActivity(viewFileIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Error in opening the file!");
                        }
                    }
                }
            });
        } else if (files.get(position).getAbsolutePath().endsWith(".png") || files.get(position).getAbsolutePath().endsWith(".jpg") || files.get(position).getAbsolutePath().endsWith(".jpeg") || files.get(position).getAbsolutePath().endsWith(".gif") || files.get(position).getAbsolutePath().endsWith(".bmp") || files.get(position).getAbsolutePath().endsWith(".webp")) {
            holder.tv_viewFile.setText("View");
            holder.tv_viewFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent viewIntent = new Intent();
                    viewIntent.setAction(Intent.ACTION_VIEW);
                    viewIntent.setDataAndType(FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", files.get(position).getAbsoluteFile()), "image/*");
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Log.e(TAG, "Error in opening the file!");
                    }
                }
            });
        } else if (files.get(position).getAbsolutePath().endsWith(".apk")) {
            // getPackageArchiveInfo parses the archive without installing it and returns null if
            // it cannot be parsed. In that case the row keeps the path image and file name set
            // above but still gets the Install button.
            PackageManager manager = context.getPackageManager();
            String path = files.get(position).getAbsolutePath();
            PackageInfo info = manager.getPackageArchiveInfo(path, 0);
            if (info != null) {
                manager.getApplicationIcon(info.applicationInfo);
            }
            if (info != null) {
                try {
                    // Pointing sourceDir and publicSourceDir at the archive makes the icon and
                    // label lookups read from this file rather than from an installed package.
                    info.applicationInfo.sourceDir = path;
                    info.applicationInfo.publicSourceDir = path;
                    String fileName = (String) manager.getApplicationLabel(info.applicationInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Show the archive's app icon and name
                    Drawable apklogo = manager.getApplicationIcon(info.applicationInfo);
                    // The placeholder shows the default app image until Glide has loaded the
                    // drawable.
                    Glide.with(context)
                            .load(apklogo)
                            .placeholder(R.drawable.ic_default_app)
                            .into(holder.iv_receivedFile);
                    holder.tv_receivedFileName.setText(manager.getApplicationLabel(info.applicationInfo));
                    holder.tv_viewFile.setText("Install");
                    holder.tv_viewFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Intent installApkIntent = new Intent();
                                installApkIntent.setAction(Intent.ACTION_VIEW);
                                Uri apkUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", files.get(position).getAbsoluteFile());
                                installApkIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    context.startActivity(installApkIntent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                    Log.e(TAG, "Error in opening the file!");
                                }
                            } else {
                                Intent installApkIntent = new Intent();
                                installApkIntent.setAction(Intent.ACTION_VIEW);
                                Uri apkUri = Uri.fromFile(files.get(position).getAbsoluteFile());
                                installApkIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    context.startActivity(installApkIntent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                    Log.e(TAG, "Error in opening the file!");
                                }
                            }
                        }
                    });
                }
            }
            // Runs whenever parsing succeeded, after any catch above. It shows the package icon
            // and replaces the file name with the app label.
            if (info != null) {
                Drawable apklogo = manager.getApplicationIcon(info.applicationInfo);
                Glide.with(context)
                        .load(apklogo)
                        .placeholder(R.drawable.ic_default_app)
                        .into(holder.iv_receivedFile);
            }
            if (info != null) {
                holder.tv_receivedFileName.setText(manager.getApplicationLabel(info.applicationInfo));
            }
            holder.tv_viewFile.setText("Install");
            holder.tv_viewFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The installer intent uses the APK MIME type, with a content URI on N and
                    // later for the same reason as the document branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent installApkIntent = new Intent();
                        installApkIntent.setAction(Intent.ACTION_VIEW);
                        Uri apkUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", files.get(position).getAbsoluteFile());
                        installApkIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            context.startActivity(installApkIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Error in opening the file!");
                        }
                    } else {
                        Intent installApkIntent = new Intent();
                        installApkIntent.setAction(Intent.ACTION_VIEW);
                        Uri apkUri = Uri.fromFile(files.get(position).getAbsoluteFile());
                        installApkIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            context.startActivity(installApkIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Error in opening the file!");
                        }
                    }
                }
            });
        } else {
            // Clearing the text and listener is needed because holders are recycled. Without it, a
            // row of an unknown type would keep the previous file's button and open that file.
            holder.tv_viewFile.setText("");
            holder.tv_viewFile.setOnClickListener(null);
        }
    }

    // This method is used for getting app name from file
    public static String getAppLabel(PackageManager pm, String apkPath) {
        // Falls back to the bare file name, such as "app.apk", when the archive cannot be parsed.
        // Otherwise it points ApplicationInfo at the path so the label is read from the archive.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, 0);
        if (packageInfo == null) {
            return new File(apkPath).getName();
        }
        try {
            packageInfo.applicationInfo.sourceDir = apkPath;
            packageInfo.applicationInfo.publicSourceDir = apkPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (String) pm.getApplicationLabel(packageInfo.applicationInfo);
    }

    // Formats a size given in KB as KB, MB, GB or TB
    public static String getFileSize(long size) {
        // Zero or negative sizes return "0" with no unit, which also keeps Math.log10 away from
        // non-positive input.
        if (size <= 0) return "0";
        final String[] units = new String[]{"KB", "MB", "GB", "TB"};
        // digitGroups is the whole part of the size's log base 1024. 500 KB gives 0 and prints
        // "500 KB"; 1536 KB gives 1 and prints 1536/1024 = "1.5 MB". It stays between 0 and 3,
        // matching the four units, for sizes below 1024^4 KB.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0));
        // The pattern keeps at most one decimal and groups thousands. For example, 1,048,575 KB
        // gives 1023.999 MB, which is printed as "1,024 MB".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so it yields no rows.
        if (files != null && files.size() > 0) {
            return files.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the four views of item_file_received once per inflated row, so binding does not
     * repeat findViewById.
     */
    public class ReceivedFilesViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_receivedFile;
        TextView tv_receivedFileName;
        TextView tv_receivedFileSize;
        TextView tv_viewFile;

        ReceivedFilesViewHolder(View itemView) {
            super(itemView);
            iv_receivedFile = itemView.findViewById(R.id.iv_received_file);
            tv_receivedFileName = itemView.findViewById(R.id.tv_received_file_name);
            tv_receivedFileSize = itemView.findViewById(R.id.tv_received_file_size);
            tv_viewFile = itemView.findViewById(R.id.tv_view_file);
        }
    }
}
