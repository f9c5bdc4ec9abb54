/*
 * Serves pager pages from a list of steps, building one StepFragment for each position from the
 * list entry at that index. The page count is the list size.
 */
package com.zalledor.tutorial.library;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class StepPagerAdapter extends FragmentPagerAdapter {

    private List<Step> stepList;

    public StepPagerAdapter(FragmentManager fragmentManager, List<Step> stepList) {
        super(fragmentManager);
        // The list is stored as passed, not copied.
        this.stepList = stepList;
    }

    @Override
    public Fragment getItem(int i) {
        // i runs from 0 to getCount minus one and indexes straight into stepList.
        return StepFragment.createFragment(stepList.get(i));
    }

    @Override
    public int getCount() {
        return stepList.size();
    }
}
