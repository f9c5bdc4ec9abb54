/*
 * Supplies a five-page tab pager by category (apps, docs, images, videos and music, in that
 * order), creating each page's fragment on request and titling it from TAB_TITLES. Positions in
 * getItem, TAB_TITLES and getCount must line up, so adding a page means changing all three.
 */
package com.melsaren.transferfile.adapter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melsaren.transferfile.R;
import com.melsaren.transferfile.fragments.AppsFragment;
import com.melsaren.transferfile.fragments.AudioFragment;
import com.melsaren.transferfile.fragments.DocsFragment;
import com.melsaren.transferfile.fragments.ImagesFragment;
import com.melsaren.transferfile.fragments.VideosFragment;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.title_apps, R.string.title_docs, R.string.title_images, R.string.title_videos, R.string.title_music};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given pageIndex.

        if (position == 0) {


            return new AppsFragment();

        } else if (position == 1) {

            return new DocsFragment();
        } else if (position == 2) {

            return new ImagesFragment();
        } else if (position == 3) {

            return new VideosFragment();

        } else if (position == 4) {

            return new AudioFragment();
        }

        // Positions outside 0 to 4 get no fragment; getCount keeps the pager within that range.
        return null;


    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The array is indexed directly, so a position outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 5 total pages.
        return 5;
    }
}
