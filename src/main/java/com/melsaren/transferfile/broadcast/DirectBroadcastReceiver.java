/*
 * Forwards system Wi-Fi Direct broadcasts to a DirectActionListener, with one listener method per
 * kind of event. The filter from getIntentFilter lists exactly the four actions that onReceive
 * branches on, so registering with that filter reaches every branch. A connection change is not
 * forwarded at once: when connected, the connection info is first requested from the manager
 * through the stored channel, and the listener gets it in a callback.
 */
package com.melsaren.transferfile.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import com.melsaren.transferfile.callback.DirectActionListener;

/*
 * Turns the Wi-Fi Direct broadcasts into DirectActionListener calls
 */
public class DirectBroadcastReceiver extends BroadcastReceiver {

    private final WifiP2pManager wifiP2pManager;
    private final WifiP2pManager.Channel channel;
    private final DirectActionListener directActionListener;

    public DirectBroadcastReceiver(WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, DirectActionListener directActionListener) {
        this.wifiP2pManager = wifiP2pManager;
        this.channel = channel;
        this.directActionListener = directActionListener;
    }

    /**
     * Callers register with this filter; an action added here without a matching branch in
     * onReceive would be ignored.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            // The -1 default means a missing extra counts as disabled.
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
            directActionListener.wifiP2pEnabled(state == WifiP2pManager.WIFI_P2P_STATE_ENABLED);
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            WifiP2pDeviceList deviceList = intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST);
            // The listener receives the device collection taken from the parcelled list.
            directActionListener.onPeersAvailable(deviceList.getDeviceList());
        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
            // A missing network info is treated like a broken connection and reported as a
            // disconnection.
            if (networkInfo != null && networkInfo.isConnected()) {
                // The info comes back asynchronously on the channel's looper, which is the main
                // looper for the channels the activities create.
                wifiP2pManager.requestConnectionInfo(channel, new WifiP2pManager.ConnectionInfoListener() {
                    @Override
                    public void onConnectionInfoAvailable(WifiP2pInfo info) {
                        directActionListener.onConnectionInfoAvailable(info);
                    }
                });
            } else {
                directActionListener.onDisconnection();
            }
        } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            WifiP2pDevice wifiP2pDevice = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
            // The device describing this phone is passed on unchanged.
            directActionListener.onSelfDeviceAvailable(wifiP2pDevice);
        }
    }
}
