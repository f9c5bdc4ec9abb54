/*
 * Callback contract for Wi-Fi P2P state: alongside the channel-disconnect hook inherited from
 * ChannelListener, an implementer is told whether P2P is enabled and is given connection info,
 * disconnection, this device and discovered peers.
 */
package com.melsaren.transferfile.callback;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.Collection;

/*
 * Used to feedback message
 */
public interface DirectActionListener extends WifiP2pManager.ChannelListener {
    void wifiP2pEnabled(boolean enabled);

    void onConnectionInfoAvailable(WifiP2pInfo info);

    void onDisconnection();

    void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice);

    void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList);
}
