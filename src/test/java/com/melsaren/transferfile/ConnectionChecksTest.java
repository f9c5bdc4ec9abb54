/*
 * Robolectric tests check that the send and receive connection screens follow the GPS provider's
 * state. Each test passes a screen and the screen it should open next to checkGpsScreen. That
 * helper builds the screen with GPS off and checks that the GPS prompt leads to the location
 * settings. It then turns GPS on, runs a pause and resume, and checks that the send button opens
 * the next screen and finishes. A fresh instance must finish from its back arrow. assertVisibility
 * compares the prompt views and the ready views against the visibility each GPS state expects.
 */
package com.melsaren.transferfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConnectionChecksTest {

    @Test
    public void sendScreenFollowsGps() {
        checkGpsScreen(SendConnProcessActivity.class, SendFileActivity.class);
    }

    @Test
    public void receiveScreenFollowsGps() {
        checkGpsScreen(RecConnProcessActivity.class, ReceiveFileActivity.class);
    }

    private void checkGpsScreen(Class<? extends Activity> screen, Class<? extends Activity> nextScreen) {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "LocationSettings";
        // Registers an activity for the location settings action in the test's package manager, so
        // that intent can resolve when the screen starts it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), settings);

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        assertVisibility(activity, View.VISIBLE, View.GONE);
        activity.findViewById(R.id.btn_open_gps).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // back from the settings with GPS on
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The test expects the screen to read the GPS state again on resume, so a pause and resume
        // cycle acts as the return from settings.
        controller.pause().resume();
        assertVisibility(activity, View.GONE, View.VISIBLE);
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(nextScreen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A new instance is built because the first one is already finishing after the send click.
        Activity again = Robolectric.buildActivity(screen).setup().get();
        again.findViewById(R.id.ic_back_arrow).performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * gpsOff is the expected visibility of the open-GPS button and info text, gpsOn that of the
     * check icon and send button; callers pass VISIBLE and GONE one way round or the other.
     */
    private void assertVisibility(Activity activity, int gpsOff, int gpsOn) {
        assertEquals(gpsOff, activity.findViewById(R.id.btn_open_gps).getVisibility());
        assertEquals(gpsOff, activity.findViewById(R.id.tv_gps_info).getVisibility());
        assertEquals(gpsOn, activity.findViewById(R.id.iv_gps_check).getVisibility());
        assertEquals(gpsOn, activity.findViewById(R.id.btn_send).getVisibility());
    }
}
