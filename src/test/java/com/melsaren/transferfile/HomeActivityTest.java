/*
 * Robolectric tests cover the file picker screen and its search screen, using eight files that
 * fillStorage creates in external storage before each test. Lists fill after pager setup and
 * background scans, so items moves the pager to a page and idles until that list has rows. Picks
 * are made by tapping rows that row has laid out, and are read back from the selected-count and
 * send buttons. holdScans blocks the background executor with a task waiting on a latch, so a test
 * can check the screen before scans finish; each test that holds scans releases them in a finally
 * block. pick feeds a search result into HomeActivity to select a file without browsing.
 */
package com.melsaren.transferfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Root of external storage, set before each test; every test path is resolved against it.
     */
    private File storage;

    @Before
    public void fillStorage() throws Exception {
        storage = Environment.getExternalStorageDirectory();
        // One pdf, three images in two folders (DCIM/Camera and Pictures), two videos in Movies
        // and two audio files in Music.
        for (String path : new String[]{"Download/report.pdf", "DCIM/Camera/a.jpg", "DCIM/Camera/b.png",
                "Pictures/c.jpg", "Movies/clip.mp4", "Movies/trip.mov", "Music/song.mp3", "Music/voice.m4a"}) {
            File file = new File(storage, path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
    }

    @Test
    public void eachTabsPickShowsItsCount() throws Exception {
        // the app itself is an installed launchable app
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        tap(items(home, 0, R.id.apps_recyclerview), 0);
        // Each later check shows only the current tab's picks: 1 after the docs pick, 2 after both
        // videos, then 1 after a single song.
        assertEquals("1 Selected", text(home, R.id.btn_selected_file));
        assertEquals("Send", text(home, R.id.btn_send_file));

        tap(items(home, 1, R.id.docs_recyclerview), 0);
        assertEquals("1 Selected", text(home, R.id.btn_selected_file));

        RecyclerView videos = items(home, 3, R.id.all_videos_recyclerview);
        // The two videos are clip.mp4 and trip.mov from Movies.
        assertEquals(2, videos.getAdapter().getItemCount());
        tap(videos, 0);
        tap(videos, 1);
        assertEquals("2 Selected", text(home, R.id.btn_selected_file));

        RecyclerView songs = items(home, 4, R.id.all_audios_recyclerview);
        assertEquals(2, songs.getAdapter().getItemCount());
        tap(songs, 1);
        assertEquals("1 Selected", text(home, R.id.btn_selected_file));
    }

    @Test
    public void rowsShowTheirOwnTickWhenRecycled() throws Exception {
        // These give the docs list a second row to rebind to, and the two apk files give the apk
        // folder list an entry.
        for (String path : new String[]{"Download/notes.txt", "Download/a.apk", "Download/b.apk"}) {
            new File(storage, path).createNewFile();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        assertTickFollowsRow(items(home, 1, R.id.docs_recyclerview));
        RecyclerView apkFolders = items(home, 0, R.id.apk_folder_recyclerview);
        // With scans held, the apks list can only be filled by the tap itself.
        CountDownLatch scans = holdScans();
        try {
            // the tapped folder's packages are listed at once
            tap(apkFolders, 0);
            assertTickFollowsRow(home.findViewById(R.id.apks_recyclerview));
        } finally {
            // Released in finally so the waiting task ends even when an assertion fails, leaving
            // the serial executor free.
            scans.countDown();
        }
    }

    @Test
    public void listsShowWhatTheScansFoundOnceTheyAreDone() throws Exception {
        new File(storage, "Clips").mkdirs();
        // Adds a second video folder with one file: the albums become Movies with 2 and Clips with
        // 1, and all videos total 3.
        new File(storage, "Clips/only.mov").createNewFile();
        HomeActivity home;
        CountDownLatch scans = holdScans();
        try {
            home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
            // Four seconds of looper time passes the setup delays, yet with scans held the apk
            // folder list still has no adapter.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNull(((RecyclerView) home.findViewById(R.id.apk_folder_recyclerview)).getAdapter());
            ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(4, false);
            // Page 4 is shown so that the video and audio pages are both set up while the scans
            // stay blocked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            for (int id : new int[]{R.id.all_videos_recyclerview, R.id.videos_folder_recyclerview,
                    R.id.all_audios_recyclerview, R.id.audios_folder_recyclerview}) {
                assertNull(((RecyclerView) home.findViewById(id)).getAdapter());
            }
        } finally {
            scans.countDown();
        }

        RecyclerView albums = items(home, 3, R.id.videos_folder_recyclerview);
        // The two albums are Movies and Clips.
        assertEquals(2, albums.getAdapter().getItemCount());
        scans = holdScans();
        try {
            // a tapped album lists its files at once
            home.findViewById(R.id.btn_show_video_folders).performClick();
            TextView first = row(albums, 0).findViewById(R.id.tv_folder_name);
            // Album order is not fixed, so the test taps whichever row is Clips; its single file
            // gives a count of 1.
            tap(albums, "Clips".equals(first.getText().toString()) ? 0 : 1);
            assertEquals(1, ((RecyclerView) home.findViewById(R.id.videos_recyclerview)).getAdapter().getItemCount());
            tap(items(home, 4, R.id.audios_folder_recyclerview), 0);
            // The one audio folder, Music, holds song.mp3 and voice.m4a.
            assertEquals(2, ((RecyclerView) home.findViewById(R.id.audios_recyclerview)).getAdapter().getItemCount());
        } finally {
            scans.countDown();
        }

        // back on the videos after their page was let go, each is listed once
        items(home, 0, R.id.apps_recyclerview);
        RecyclerView videos = items(home, 3, R.id.all_videos_recyclerview);
        // One more idle gives any second fill time to run after the list first shows items; 3 is
        // clip.mp4, trip.mov and only.mov.
        idle();
        assertEquals(3, videos.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheTabsAreSetUpSetsNothingUp() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Destroying the activity right after setup and then running three seconds of looper time
        // checks that the delayed tab setup is dropped.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(((ViewPager) controller.get().findViewById(R.id.view_pager)).getAdapter());
    }

    @Test
    public void imagesArePickedByTapSelectAllAndFolder() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        tap(items(home, 2, R.id.all_images_recyclerview), 0);
        assertEquals("1 Selected", text(home, R.id.btn_selected_file));

        home.findViewById(R.id.checkbox_select_all_images).performClick();
        // Select-all checks all three images (a.jpg, b.png, c.jpg); a second click clears them,
        // and with 0 picks the button reads Next instead of Send.
        assertEquals("3 Selected", text(home, R.id.btn_selected_file));
        home.findViewById(R.id.checkbox_select_all_images).performClick();
        assertEquals("0 Selected", text(home, R.id.btn_selected_file));
        assertEquals("Next", text(home, R.id.btn_send_file));

        home.findViewById(R.id.btn_show_image_folders).performClick();
        RecyclerView folders = items(home, 2, R.id.images_folder_recyclerview);
        // The two image folders are Camera and Pictures.
        assertEquals(2, folders.getAdapter().getItemCount());
        TextView first = row(folders, 0).findViewById(R.id.tv_folder_name);
        tap(folders, "Camera".equals(first.getText().toString()) ? 0 : 1);
        RecyclerView cameraImages = items(home, 2, R.id.images_recyclerview);
        // Camera holds a.jpg and b.png.
        assertEquals(2, cameraImages.getAdapter().getItemCount());
        tap(cameraImages, 1);
        // The count is 1 because the select-all toggle had already cleared the earlier picks.
        assertEquals("1 Selected", text(home, R.id.btn_selected_file));
    }

    @Test
    public void searchNarrowsByNameAndItsPickIsSelected() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        RecyclerView results = search.findViewById(R.id.search_recyclerview);
        // With no query, search lists all eight files.
        await(results, 8);
        ((EditText) search.findViewById(R.id.et_search)).setText("SONG");
        await(results, 1);
        tap(results, 0);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        // The picked path comes back under "search_files_key", the key pick also uses to answer
        // HomeActivity.
        assertEquals(Arrays.asList(new File(storage, "Music/song.mp3").getPath()), picked.getStringArrayListExtra("search_files_key"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ic_search_files).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), request.getComponent().getClassName());
        // Feeding the search result back to HomeActivity must select that file.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, picked);
        assertEquals("1 Selected", text(home, R.id.btn_selected_file));
    }

    @Test
    public void sendOpensConnectionWithGpsOffAndSendScreenWithGpsOn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, "Music/song.mp3");
        LocationManager location = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home.findViewById(R.id.btn_send_file).performClick();
        // With GPS off, send first opens the connection screen.
        assertEquals(SendConnProcessActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        home.findViewById(R.id.btn_send_file).performClick();
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(SendFileActivity.class.getName(), send.getComponent().getClassName());
        // With GPS on, send goes straight to SendFileActivity and carries the selected paths.
        assertEquals(Arrays.asList(new File(storage, "Music/song.mp3").getPath()), send.getStringArrayListExtra(HomeActivity.EXTRA_SEND_FILE));
    }

    @Test
    public void openedFromConnectionReturnsSelectionOrWarnsWhenNone() {
        // With con_status_name true, send must return the selection as the activity result instead
        // of starting another screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("con_status_name", true)).setup().get();
        home.findViewById(R.id.btn_send_file).performClick();
        // With nothing picked, a toast warns and the screen stays open.
        assertEquals("Select at least one file!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        pick(home, "Download/report.pdf");
        home.findViewById(R.id.btn_send_file).performClick();
        assertTrue(home.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
        assertEquals(Arrays.asList(new File(storage, "Download/report.pdf").getPath()),
                shadowOf(home).getResultIntent().getStringArrayListExtra(HomeActivity.EXTRA_SEND_FILE));
    }

    /**
     * Clicks the search icon so a started search intent is recorded, then answers it with a
     * one-path result, the same way SearchActivity returns its picks.
     */
    private void pick(HomeActivity home, String path) {
        home.findViewById(R.id.ic_search_files).performClick();
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(new File(storage, path).getPath()));
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("search_files_key", picked));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // shows the page and waits (pager, scans and their delays) until the list has items
    private static RecyclerView items(HomeActivity home, int page, int id) throws InterruptedException {
        // Tries up to 100 rounds of idle. The pager is moved only once it has an adapter, and the
        // list is looked up again each round because page views can be recreated. If the list
        // stays empty, the error names the view's resource entry.
        for (int i = 0; i < 100; i++) {
            ViewPager pager = home.findViewById(R.id.view_pager);
            if (pager.getAdapter() != null && pager.getCurrentItem() != page) {
                pager.setCurrentItem(page, false);
            }
            RecyclerView list = home.findViewById(id);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                return list;
            }
            idle();
        }
        throw new AssertionError("nothing listed in " + home.getResources().getResourceEntryName(id));
    }

    private static void await(RecyclerView list, int count) throws InterruptedException {
        // Polls up to 100 rounds until the count matches, then asserts it, so a failure reports
        // the last count seen.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    private static void idle() throws InterruptedException {
        // Runs tasks due within 500 ms of looper time, then sleeps 50 ms of real time so
        // background threads can post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(50);
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at exactly 1080 by 1920 so holders exist for visible positions; a
        // position outside that area gives a null holder.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    // a row bound again for an unselected file shows no tick, and its own again when bound back
    private static void assertTickFollowsRow(RecyclerView list) {
        // Tapping row 0 selects it; its holder is then bound to row 1, which has not been picked,
        // and back to row 0.
        tap(list, 0);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        View tick = row.itemView.findViewById(R.id.tick_icon);
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals(View.GONE, tick.getVisibility());
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, tick.getVisibility());
    }

    // keeps the background scans, which run one after another, waiting until the latch is counted down
    private static CountDownLatch holdScans() {
        // A count of 1 means the single countDown in a finally block releases the waiting task.
        CountDownLatch scans = new CountDownLatch(1);
        AsyncTask.execute(() -> {
            try {
                scans.await();
            } catch (InterruptedException e) {
                // The Runnable cannot throw a checked exception, so an interrupt is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        });
        return scans;
    }
}
