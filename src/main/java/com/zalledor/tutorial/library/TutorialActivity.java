/*
 * Base screen for a paged tutorial: subclasses add Steps with addFragment, a ViewPager pages
 * through stepList via StepPagerAdapter, and each page change is reported to the subclass through
 * currentFragmentPosition.
 */
package com.zalledor.tutorial.library;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class TutorialActivity extends AppCompatActivity {

    private final List<Step> stepList = new ArrayList<>();
    private StepPagerAdapter stepPagerAdapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        viewPager = findViewById(R.id.tutorial_view_pager);
        stepPagerAdapter = new StepPagerAdapter(getSupportFragmentManager(), stepList);
        viewPager.setAdapter(stepPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentFragmentPosition(position);
            }
        });

        // next page, or the end of the tutorial on the last one
        findViewById(R.id.btn_tutorial_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three steps, Next on page 0 or 1 advances and on page 2 finishes; with no
                // steps 0 < -1 fails and the activity finishes at once.
                if (viewPager.getCurrentItem() < stepList.size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Call only after super.onCreate has run, since the adapter notified here is created there.
     */
    public void addFragment(Step step) {
        stepList.add(step);
        stepPagerAdapter.notifyDataSetChanged();
    }

    public abstract void currentFragmentPosition(int position);
}
