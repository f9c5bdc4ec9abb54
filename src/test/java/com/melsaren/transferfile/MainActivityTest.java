/*
 * Robolectric tests cover the launch screen's two paths, chosen by whether an avatar is saved in
 * the default preferences. With none saved it finishes and opens the tutorial. With one saved it
 * stays, shows that avatar, and its three buttons start the home, receive-connection and history
 * screens. Pressing back shows a dialog whose negative button closes it and keeps the activity
 * open.
 */
package com.melsaren.transferfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstRunOpensTutorialOverAvatarChooser() {
        // A fresh test application has no saved avatar, so the first-run path is taken.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        Intent top = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), top.getComponent().getClassName());
    }

    @Test
    public void savedAvatarShowsMainScreenWithItsActions() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ChooseAvatarActivity.AVATAR_KEY, "avatar3").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // The avatar is compared by the resource id its drawable was created from, matching the
        // saved name "avatar3".
        assertEquals(R.drawable.avatar3, shadowOf(activity.mainBinding.ivUserAvatar.getDrawable()).getCreatedFromResId());

        activity.mainBinding.btnSend.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.mainBinding.btnReceive.performClick();
        assertEquals(RecConnProcessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.mainBinding.btnHistory.performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dialog's dismissal before its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
