/*
 * Runs the sending side of a Wi-Fi Direct transfer: it discovers peers, lists them and connects to
 * the one the user taps. When DirectBroadcastReceiver reports a formed group in which this phone
 * is a client, the connection info is kept. The chosen paths are then streamed to the group
 * owner's address on Constants.PORT with FileTransfer.send. The paths come from the launching
 * intent, or from HomeActivity opened for a result when the intent has none. After a send without
 * error, each file is recorded through DatabaseHelper, and a toast reports the outcome.
 */
package com.melsaren.transferfile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsaren.transferfile.adapter.DeviceAdapter;
import com.melsaren.transferfile.broadcast.DirectBroadcastReceiver;
import com.melsaren.transferfile.callback.DirectActionListener;
import com.melsaren.transferfile.common.Constants;
import com.melsaren.transferfile.common.FileTransfer;
import com.melsaren.transferfile.databinding.ActivitySendFileBinding;
import com.melsaren.transferfile.db.DatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;

public class SendFileActivity extends BaseActivity implements DirectActionListener, DeviceAdapter.OnDeviceClickListener {

    private static final String TAG = "SendFileActivity";
    /**
     * Tags the HomeActivity request so onActivityResult can tell its answer apart from other
     * results.
     */
    private static final int REQUEST_CHOOSE_FILES = 555;
    ActivitySendFileBinding mainBinding;
    private WifiP2pManager wifiP2pManager;
    private WifiP2pManager.Channel channel;
    private BroadcastReceiver broadcastReceiver;
    private final ArrayList<WifiP2pDevice> deviceList = new ArrayList<>();
    private DeviceAdapter deviceAdapter;
    /**
     * May be null or empty when the screen opens without files; onActivityResult then fills it.
     */
    private ArrayList<String> selectedFiles;
    /**
     * Set only while connected as a client and cleared by onDisconnection; sendFiles reads the
     * group owner address from it.
     */
    private WifiP2pInfo wifiP2pInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivitySendFileBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        selectedFiles = getIntent().getStringArrayListExtra(HomeActivity.EXTRA_SEND_FILE);

        deviceAdapter = new DeviceAdapter(deviceList, this);
        mainBinding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        mainBinding.rvDevices.setAdapter(deviceAdapter);

        wifiP2pManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        channel = wifiP2pManager.initialize(this, getMainLooper(), this);
        broadcastReceiver = new DirectBroadcastReceiver(wifiP2pManager, channel, this);
        registerReceiver(broadcastReceiver, DirectBroadcastReceiver.getIntentFilter());

        // The dialog is closed by the first peer list or by a failed discovery request.
        showLoadingDialog("Searching for the receiver...");
        wifiP2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "discoverPeers: onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                dismissLoadingDialog();
                showToast("Searching failed: " + reason);
            }
        });
    }

    @Override
    public void onDeviceClick(WifiP2pDevice device) {
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = device.deviceAddress;
        showLoadingDialog("Connecting to " + device.deviceName);
        // onSuccess only means the request was accepted. The real outcome arrives later as a
        // connection broadcast that calls onConnectionInfoAvailable.
        wifiP2pManager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "connect: onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                dismissLoadingDialog();
                showToast("Connection failed: " + reason);
            }
        });
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        dismissLoadingDialog();
        // Only the client side sends, because the receiver makes itself the group owner and runs
        // the server. If this phone ends up owning the group, nothing is sent.
        if (info.groupFormed && !info.isGroupOwner) {
            wifiP2pInfo = info;
            if (selectedFiles == null || selectedFiles.isEmpty()) {
                // connected with nothing to send yet: let the user choose the files
                Intent intent = new Intent(this, HomeActivity.class);
                // The extra is set to true for HomeActivity to read; its effect is decided there.
                intent.putExtra("con_status_name", true);
                startActivityForResult(intent, REQUEST_CHOOSE_FILES);
            } else {
                sendFiles();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_FILES && resultCode == RESULT_OK) {
            // The chosen paths replace any earlier selection.
            selectedFiles = data.getStringArrayListExtra(HomeActivity.EXTRA_SEND_FILE);
            // If the connection dropped while the user was choosing, the paths are kept, and the
            // next client connection sends them at once through onConnectionInfoAvailable.
            if (wifiP2pInfo != null) {
                sendFiles();
            }
        }
    }

    private void sendFiles() {
        // The address is copied into a final local before the background run, so a later
        // onDisconnection that sets wifiP2pInfo to null cannot affect the send in progress.
        final InetAddress groupOwnerAddress = wifiP2pInfo.groupOwnerAddress;
        final ArrayList<File> files = new ArrayList<>();
        for (String path : selectedFiles) {
            files.add(new File(path));
        }
        // Each path becomes a File without checks; for example, three selected paths give the text
        // Sending 3 files....
        showLoadingDialog("Sending " + files.size() + " files...");
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String message;
                // The socket, and with it its stream, is closed when the block ends, whether it
                // ends normally or by an error.
                try (Socket socket = new Socket(groupOwnerAddress, Constants.PORT)) {
                    FileTransfer.send(socket.getOutputStream(), files);
                    // Files are recorded only when send returned without an IOException, so a
                    // failed send adds nothing to the database.
                    DatabaseHelper databaseHelper = new DatabaseHelper(SendFileActivity.this);
                    for (File file : files) {
                        databaseHelper.addData(file);
                    }
                    databaseHelper.close();
                    message = files.size() + " files sent";
                } catch (IOException e) {
                    Log.e(TAG, "sendFiles: ", e);
                    message = "Sending failed: " + e.getMessage();
                }
                // A final copy is needed because the inner runnable cannot capture the reassigned
                // message variable.
                final String result = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        showToast(result);
                    }
                });
            }
        });
    }

    @Override
    public void wifiP2pEnabled(boolean enabled) {
        if (!enabled) {
            showToast("Turn on Wi-Fi to send files");
        }
    }

    @Override
    public void onDisconnection() {
        wifiP2pInfo = null;
        dismissLoadingDialog();
        showToast("Disconnected");
    }

    @Override
    public void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice) {
        Log.d(TAG, "onSelfDeviceAvailable: " + wifiP2pDevice);
    }

    @Override
    public void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList) {
        dismissLoadingDialog();
        // The list is replaced on each update rather than merged, so peers that are no longer
        // reported disappear.
        deviceList.clear();
        deviceList.addAll(wifiP2pDeviceList);
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChannelDisconnected() {
        showToast("Wi-Fi Direct is not available");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, pairing the two lifecycle calls.
        dismissLoadingDialog();
        unregisterReceiver(broadcastReceiver);
    }
}
