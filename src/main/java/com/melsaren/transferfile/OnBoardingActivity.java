/*
 * Onboarding tutorial built from four steps that share one accent background and an empty title
 * and differ only in their slide image. They are added in order from slide1 to slide4. Page
 * changes reported through currentFragmentPosition are ignored.
 */
package com.melsaren.transferfile;

import android.os.Bundle;

import com.zalledor.tutorial.library.Step;
import com.zalledor.tutorial.library.TutorialActivity;

public class OnBoardingActivity extends TutorialActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addFragment(new Step.Builder().setTitle("")
                .setBackgroundColor(R.color.colorAccent)
                .setDrawable(R.drawable.slide1)
                .build());

        addFragment(new Step.Builder().setTitle("")
                .setBackgroundColor(R.color.colorAccent)
                .setDrawable(R.drawable.slide2)
                .build());

        addFragment(new Step.Builder().setTitle("")
                .setBackgroundColor(R.color.colorAccent)
                .setDrawable(R.drawable.slide3)
                .build());

        addFragment(new Step.Builder().setTitle("")
                .setBackgroundColor(R.color.colorAccent)
                .setDrawable(R.drawable.slide4)
                .build());
    }

    @Override
    public void currentFragmentPosition(int position) {

    }
}
