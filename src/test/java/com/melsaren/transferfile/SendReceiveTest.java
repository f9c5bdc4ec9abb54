/*
 * Robolectric tests cover a file transfer between a sender and a receiver in the same process.
 * Each test starts ReceiveFileActivity, then builds SendFileActivity with or without file paths
 * and links the two through connect. connect broadcasts one discovered peer, taps it, sets a
 * formed group with the loopback address as owner, and broadcasts a connected state. Results are
 * polled with waitUntil on the receiver's list and the sender's toast. They are then checked by
 * comparing received bytes and the paths recorded in the database. ShadowDiscovery captures the
 * channel from discoverPeers so connection info can be set on it.
 */
package com.melsaren.transferfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.common.Constants;
import com.melsaren.transferfile.db.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SendReceiveTest.ShadowDiscovery.class)
public class SendReceiveTest {

    // the device's part of discoverPeers, which Robolectric does not shadow; keeps the sender's channel
    @Implements(WifiP2pManager.class)
    public static class ShadowDiscovery extends ShadowWifiP2pManager {
        /**
         * Holds the channel from the latest discoverPeers call; static so connect can read it
         * through the class.
         */
        static WifiP2pManager.Channel searching;

        @Implementation
        protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
            searching = channel;
            // Reporting success at once lets the sender go on as if discovery had started.
            listener.onSuccess();
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<ReceiveFileActivity> receiver;

    @Before
    public void startReceiver() {
        receiver = Robolectric.buildActivity(ReceiveFileActivity.class).setup();
    }

    @After
    public void stopReceiver() {
        // Runs the receiver through pause, stop and destroy so its teardown happens before the
        // next test builds a new one.
        receiver.pause().stop().destroy();
    }

    @Test
    public void sendsChosenFilesToWaitingReceiver() throws Exception {
        // A few bytes are enough, since assertReceived compares the whole contents.
        File image = file("photo.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        File pdf = file("doc.pdf", "%PDF-1.4 text".getBytes());
        SendFileActivity sender = openSender(paths(image, pdf));
        connect(sender);

        // Waits both for the sender's toast reporting two files and for two rows in the receiver's
        // list.
        waitUntil(() -> "2 files sent".equals(ShadowToast.getTextOfLatestToast()) && receivedList().size() == 2);
        assertReceived(image);
        assertReceived(pdf);
        // Action labels follow the file type: View for the image, Open for the pdf.
        assertEquals("View", receivedList().get("photo.jpg"));
        assertEquals("Open", receivedList().get("doc.pdf"));
        // Both paths must be recorded in the database in the order they were given.
        assertEquals(paths(image, pdf), sentPaths());
    }

    @Test
    public void withoutFilesAsksForThemOnceConnected() throws Exception {
        SendFileActivity sender = openSender(null);
        connect(sender);
        File chosen = file("notes.txt", "chosen later".getBytes());
        // The sender, opened without files, asks HomeActivity for them once connected; answering
        // that request delivers the later choice.
        shadowOf(sender).receiveResult(chooserIntent(sender), Activity.RESULT_OK, choice(chosen));

        waitUntil(() -> receivedList().size() == 1);
        assertReceived(chosen);
    }

    @Test
    public void afterDisconnectionChosenFilesAreNotSent() throws Exception {
        SendFileActivity sender = openSender(null);
        connect(sender);
        Intent chooser = chooserIntent(sender);
        // Disconnects before the chooser is answered, so the answer arrives after the link is
        // down.
        connection(false);
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());

        shadowOf(sender).receiveResult(chooser, Activity.RESULT_OK, choice(file("late.txt", "x".getBytes())));
        // The sleep and idle give time for a send started by the late choice; neither the received
        // folder nor the database may show it.
        Thread.sleep(500);
        idle();
        assertFalse(new File(Constants.getReceivedFolder(), "late.txt").exists());
        assertTrue(sentPaths().isEmpty());
    }

    private SendFileActivity openSender(ArrayList<String> paths) {
        // A null list is stored as a null extra, the case of a sender opened without files.
        Intent intent = new Intent(context, SendFileActivity.class).putStringArrayListExtra(HomeActivity.EXTRA_SEND_FILE, paths);
        return Robolectric.buildActivity(SendFileActivity.class, intent).setup().get();
    }

    private void connect(SendFileActivity sender) {
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceName = "Receiver phone";
        device.deviceAddress = "02:00:00:00:00:01";
        // A peers-changed broadcast with one device fills the sender's device list, whose first
        // row is then tapped.
        broadcast(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION, WifiP2pManager.EXTRA_P2P_DEVICE_LIST,
                new WifiP2pDeviceList(new ArrayList<>(Arrays.asList(device))));
        View item = itemsOf(sender.mainBinding.rvDevices)[0];
        assertEquals("Receiver phone", ((TextView) item.findViewById(R.id.tv_device_name)).getText().toString());
        item.performClick();

        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        // The sender is not the group owner and the owner address is loopback, so it reaches the
        // receiver running in this process.
        info.isGroupOwner = false;
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        // Connection info is tied to the channel captured by ShadowDiscovery, so discovery must
        // have run before this call.
        shadowOf(sender.getSystemService(WifiP2pManager.class)).setConnectionInfo(ShadowDiscovery.searching, info);
        // The connected broadcast comes after the info is set, so the sender finds the group
        // formed when it handles it.
        connection(true);
    }

    private Intent chooserIntent(SendFileActivity sender) {
        // Takes the next activity started for a result and checks that it is HomeActivity in
        // connection mode with request code 555.
        ShadowActivity.IntentForResult started = shadowOf(sender).getNextStartedActivityForResult();
        assertEquals(HomeActivity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(started.intent.getBooleanExtra("con_status_name", false));
        assertEquals(555, started.requestCode);
        return started.intent;
    }

    private static Intent choice(File file) {
        return new Intent().putStringArrayListExtra(HomeActivity.EXTRA_SEND_FILE, paths(file));
    }

    private static ArrayList<String> paths(File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        return paths;
    }

    private File file(String name, byte[] bytes) throws Exception {
        // Written at the top of external storage, replacing any file of the same name.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private void assertReceived(File sent) throws Exception {
        File received = new File(Constants.getReceivedFolder(), sent.getName());
        assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(received.toPath()));
    }

    /**
     * Maps each row's file name to its action label; a repeated name keeps the later row's label.
     */
    private Map<String, String> receivedList() {
        Map<String, String> actions = new HashMap<>();
        for (View item : itemsOf(receiver.get().mainBinding.rvReceivedFiles)) {
            actions.put(((TextView) item.findViewById(R.id.tv_received_file_name)).getText().toString(),
                    ((TextView) item.findViewById(R.id.tv_view_file)).getText().toString());
        }
        return actions;
    }

    private ArrayList<String> sentPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // Both the helper and the cursor are closed by the try; column 1 of each row is read as a
        // sent path.
        try (DatabaseHelper helper = new DatabaseHelper(context); Cursor cursor = helper.getData()) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(1));
            }
        }
        return paths;
    }

    private static View[] itemsOf(RecyclerView list) {
        int exactly = View.MeasureSpec.EXACTLY;
        // Lays the list out at 480 by 800, so only rows that fit become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(800, exactly));
        list.layout(0, 0, 480, 800);
        View[] items = new View[list.getChildCount()];
        Arrays.setAll(items, list::getChildAt);
        return items;
    }

    private void connection(boolean up) {
        // Builds a wifi NetworkInfo, subtype 0 and available, that is connected or disconnected in
        // both its detailed and plain state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        broadcast(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION, WifiP2pManager.EXTRA_NETWORK_INFO, info);
    }

    private void broadcast(String action, String key, Parcelable value) {
        context.sendBroadcast(new Intent(action).putExtra(key, value));
        // Idling runs the registered receivers before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 rounds with 50 ms of real sleep each, about 10 seconds in all, then
        // asserts the condition once more.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
