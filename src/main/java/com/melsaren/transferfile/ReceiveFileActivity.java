/*
 * Runs the receiving side of a Wi-Fi Direct transfer. It creates a P2P group so this phone becomes
 * the group owner, then listens on Constants.PORT for the sender. A background thread accepts one
 * connection at a time, reads each batch through FileTransfer.receive into the received folder,
 * and posts the files to the list on the UI thread. DirectBroadcastReceiver feeds Wi-Fi Direct
 * events back through the DirectActionListener methods, which here only log or show a toast.
 * onDestroy undoes the setup: closing the server socket ends the accept loop, and the group and
 * receiver are removed.
 */
package com.melsaren.transferfile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsaren.transferfile.adapter.TransferFilesAdapter;
import com.melsaren.transferfile.broadcast.DirectBroadcastReceiver;
import com.melsaren.transferfile.callback.DirectActionListener;
import com.melsaren.transferfile.common.Constants;
import com.melsaren.transferfile.common.FileTransfer;
import com.melsaren.transferfile.databinding.ActivityReceiveFileBinding;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReceiveFileActivity extends BaseActivity implements DirectActionListener {

    private static final String TAG = "ReceiveFileActivity";
    ActivityReceiveFileBinding mainBinding;
    private WifiP2pManager wifiP2pManager;
    private WifiP2pManager.Channel channel;
    private BroadcastReceiver broadcastReceiver;
    private ServerSocket serverSocket;
    /**
     * Backs the adapter's list. It is only changed inside runOnUiThread, so the adapter never sees
     * it change off the main thread.
     */
    private final ArrayList<File> receivedFiles = new ArrayList<>();
    private TransferFilesAdapter transferFilesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityReceiveFileBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());

        transferFilesAdapter = new TransferFilesAdapter(this, receivedFiles);
        mainBinding.rvReceivedFiles.setLayoutManager(new LinearLayoutManager(this));
        mainBinding.rvReceivedFiles.setAdapter(transferFilesAdapter);

        wifiP2pManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        // Passing this as the channel listener routes a lost framework connection to
        // onChannelDisconnected.
        channel = wifiP2pManager.initialize(this, getMainLooper(), this);
        broadcastReceiver = new DirectBroadcastReceiver(wifiP2pManager, channel, this);
        registerReceiver(broadcastReceiver, DirectBroadcastReceiver.getIntentFilter());

        // this phone is the group owner, which the sender connects to
        wifiP2pManager.createGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "createGroup: onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                showToast("Could not create the group: " + reason);
            }
        });
        showLoadingDialog("Waiting for the sender...");
        // The server starts whether or not createGroup succeeds; that result arrives later and
        // only shows a toast on failure.
        startServer();
    }

    private void startServer() {
        try {
            // If the port cannot be bound, no thread is started, so this instance will never
            // receive anything.
            serverSocket = new ServerSocket(Constants.PORT);
        } catch (IOException e) {
            Log.e(TAG, "startServer: ", e);
            showToast("Could not wait for files: " + e.getMessage());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends only once onDestroy closes the socket: the blocked accept then
                // throws, the exception is logged, and isClosed stops the next pass.
                while (!serverSocket.isClosed()) {
                    // Connections are served one after another, and try-with-resources closes each
                    // socket after its batch is read, whether the read succeeded or failed.
                    try (Socket socket = serverSocket.accept()) {
                        final List<File> files = FileTransfer.receive(socket.getInputStream(), Constants.getReceivedFolder());
                        // files is final so the UI runnable can read it; the list and adapter are
                        // only touched on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The first batch that arrives closes the waiting dialog; later
                                // batches append to the same list.
                                dismissLoadingDialog();
                                receivedFiles.addAll(files);
                                transferFilesAdapter.notifyDataSetChanged();
                            }
                        });
                    } catch (IOException e) {
                        // A failed connection, such as a sender that stops mid-file, loses only
                        // that batch, and the loop goes back to accept.
                        Log.e(TAG, "startServer: ", e);
                    }
                }
            }
        }).start();
    }

    @Override
    public void wifiP2pEnabled(boolean enabled) {
        if (!enabled) {
            showToast("Turn on Wi-Fi to receive files");
        }
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        Log.d(TAG, "onConnectionInfoAvailable: " + info);
    }

    @Override
    public void onDisconnection() {
        showToast("Disconnected");
    }

    @Override
    public void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice) {
        Log.d(TAG, "onSelfDeviceAvailable: " + wifiP2pDevice);
    }

    @Override
    public void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList) {
        Log.d(TAG, "onPeersAvailable: " + wifiP2pDeviceList.size());
    }

    @Override
    public void onChannelDisconnected() {
        showToast("Wi-Fi Direct is not available");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (serverSocket != null) {
                // Closing the socket here also unblocks the accept call in the server thread.
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "onDestroy: ", e);
        }
        // The null listener means the result of removing the group is ignored.
        wifiP2pManager.removeGroup(channel, null);
        dismissLoadingDialog();
        unregisterReceiver(broadcastReceiver);
    }
}
