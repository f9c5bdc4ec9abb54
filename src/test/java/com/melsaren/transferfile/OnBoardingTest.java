/*
 * A Robolectric test walks through first run. The tutorial must show one page per slide, each with
 * the accent background and its slide image. The next button advances a page and finishes the
 * tutorial after the last one. The avatar chooser then saves the picked avatar under AVATAR_KEY
 * and starts MainActivity, and MainActivity built from that very intent must stay open and show
 * the avatar.
 */
package com.melsaren.transferfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void tutorialPagesThenChosenAvatarIsSavedAndShown() {
        OnBoardingActivity tutorial = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.tutorial_view_pager);
        View next = tutorial.findViewById(R.id.btn_tutorial_next);
        // Four slides are expected in this order, one per pager page.
        int[] slides = {R.drawable.slide1, R.drawable.slide2, R.drawable.slide3, R.drawable.slide4};
        assertEquals(slides.length, pager.getAdapter().getCount());
        for (int i = 0; i < slides.length; i++) {
            // Page i is current after i clicks of next, so its fragment is attached and can be
            // found by its FragmentPagerAdapter tag.
            View page = tutorial.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + i).getView();
            assertEquals(ContextCompat.getColor(tutorial, R.color.colorAccent), ((ColorDrawable) page.getBackground()).getColor());
            ImageView slide = page.findViewById(R.id.iv_step_drawable);
            assertEquals(slides[i], shadowOf(slide.getDrawable()).getCreatedFromResId());
            // The tutorial must still be open before each click, including on the last page; that
            // final click is what finishes it.
            assertFalse(tutorial.isFinishing());
            next.performClick();
            // Idling lets the page change run before the next page is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(tutorial.isFinishing());

        ChooseAvatarActivity chooser = Robolectric.buildActivity(ChooseAvatarActivity.class).setup().get();
        chooser.findViewById(R.id.iv_avatar3).performClick();
        chooser.findViewById(R.id.btn_proceed).performClick();
        assertEquals("avatar3", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(ChooseAvatarActivity.AVATAR_KEY, null));
        Intent main = shadowOf(chooser).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Built from the chooser's own intent, so it runs with whatever extras the chooser set.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertFalse(mainActivity.isFinishing());
        assertEquals(R.drawable.avatar3, shadowOf(mainActivity.mainBinding.ivUserAvatar.getDrawable()).getCreatedFromResId());
    }
}
