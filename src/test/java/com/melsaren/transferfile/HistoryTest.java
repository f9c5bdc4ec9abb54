/*
 * Robolectric tests cover the history screen's two tabs. Tab 0 lists the files recorded as sent in
 * the database and tab 1 the files in the received folder, each row pairing a file name with an
 * action label chosen by file type. Tests seed the database and folder, build the activity and
 * idle the main looper so loading finishes. They then read rows through list, which finds a page's
 * fragment by its pager tag and forces a layout so child rows exist. row and assertActions match
 * rows by their name text, and assertTab checks a tab's label colour and icon resource.
 */
package com.melsaren.transferfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaren.transferfile.common.Constants;
import com.melsaren.transferfile.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void tabsListSentAndReceivedFilesWithTheirActions() throws IOException {
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        databaseHelper.addData(new File("/sdcard/Movies/clip.mp4"));
        databaseHelper.addData(new File("/sdcard/Download/report.pdf"));
        databaseHelper.close();
        File receivedFolder = Constants.getReceivedFolder();
        receivedFolder.mkdirs();
        new File(receivedFolder, "photo.jpg").createNewFile();
        new File(receivedFolder, "game.apk").createNewFile();

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Running the main looper's queued work lets the lists fill before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertActions(activity, 0, "clip.mp4:Play", "report.pdf:Open");
        // Expected entries may be given in any order, since assertActions searches every laid-out
        // row for each one.
        assertActions(activity, 1, "game.apk:Install", "photo.jpg:View");

        // the selected tab is highlighted, the other one not
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting tab 1 must also move the pager to page 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTab(tabs.getTabAt(0), R.color.black, R.drawable.ic_tab_send);
        assertTab(tabs.getTabAt(1), R.color.colorPrimary, R.drawable.ic_tab_receive_acitve);
    }

    @Test
    public void emptyHistoryShowsEmptyLists() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no expected entries, only the item count is checked, and it must be zero.
        assertActions(activity, 0);
        assertActions(activity, 1);
    }

    @Test
    public void receivedArchiveOpensAsArchiveAndARecycledRowKeepsNoOtherAction() throws IOException {
        File receivedFolder = Constants.getReceivedFolder();
        receivedFolder.mkdirs();
        for (String name : new String[]{"backup.zip", "photo.jpg", "notes.xyz"}) {
            new File(receivedFolder, name).createNewFile();
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(activity, 1);
        row(list, "backup.zip").itemView.findViewById(R.id.tv_view_file).performClick();
        // The zip row's action starts an activity whose intent carries the application/zip type.
        assertEquals("application/zip", shadowOf(activity).getNextStartedActivity().getType());

        // the photo's row, recycled for a file of no known type, shows and does nothing
        RecyclerView.ViewHolder row = row(list, "photo.jpg");
        // Rebinds the holder that showed photo.jpg at the adapter position of notes.xyz, so a
        // holder that last had a known type and action must clear both for an unknown type.
        list.getAdapter().bindViewHolder(row, list.getChildAdapterPosition(row(list, "notes.xyz").itemView));
        TextView action = row.itemView.findViewById(R.id.tv_view_file);
        assertEquals("", action.getText().toString());
        action.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Looks only at attached children, so the list must already be laid out, as list() does;
     * throws an AssertionError naming the file when no row shows it.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fileName = list.getChildAt(i).findViewById(R.id.tv_received_file_name);
            if (name.equals(fileName.getText().toString())) {
                return list.getChildViewHolder(list.getChildAt(i));
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private static RecyclerView list(HistoryActivity activity, int tab) {
        ViewPager viewPager = activity.findViewById(R.id.view_pager);
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + tab).getView();
        // Measuring and laying out the list creates its child rows, so they can be read without
        // the activity being drawn.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * First checks that the adapter holds exactly as many items as expected strings, then that
     * each "name:action" string, such as "clip.mp4:Play", matches some laid-out row's name and
     * action text.
     */
    private static void assertActions(HistoryActivity activity, int tab, String... nameAndAction) {
        RecyclerView list = list(activity, tab);
        assertEquals(nameAndAction.length, list.getAdapter().getItemCount());
        for (String expected : nameAndAction) {
            boolean found = false;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_received_file_name);
                TextView action = list.getChildAt(i).findViewById(R.id.tv_view_file);
                // The |= keeps found true once any row has matched.
                found |= expected.equals(name.getText() + ":" + action.getText());
            }
            assertEquals(expected, true, found);
        }
    }

    /**
     * The label colour is compared as a resolved colour int, and the icon by the resource id its
     * drawable was created from.
     */
    private static void assertTab(TabLayout.Tab tab, int color, int icon) {
        TextView label = tab.getCustomView().findViewById(R.id.nav_label);
        ImageView navIcon = tab.getCustomView().findViewById(R.id.nav_icon);
        assertEquals(ContextCompat.getColor(label.getContext(), color), label.getCurrentTextColor());
        assertEquals(icon, shadowOf(navIcon.getDrawable()).getCreatedFromResId());
    }
}
