/*
 * Supplies a two-page tab pager: page 0 is a SentFragment and page 1 a ReceiveFragment, each
 * titled from a string resource.
 */
package com.melsaren.transferfile.adapter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melsaren.transferfile.R;
import com.melsaren.transferfile.fragments.ReceiveFragment;
import com.melsaren.transferfile.fragments.SentFragment;

public class HistoryPagerAdapter extends FragmentPagerAdapter {

  @StringRes
  private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
  private final Context mContext;

  public HistoryPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    mContext = context;
  }

  @Override
  public Fragment getItem(int position) {
    // getItem is called to instantiate the fragment for the given pageIndex.

    if (position == 0) {
      return new SentFragment();
    } else if(position==1) {
      return new ReceiveFragment();
    }

    // Reached only for positions other than 0 and 1, which lie outside the count.
    return null;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mContext.getResources().getString(TAB_TITLES[position]);
  }

  @Override
  public int getCount() {
    // Show 2 total pages.
    return 2;
  }
}
