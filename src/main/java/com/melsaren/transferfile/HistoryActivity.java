/*
 * Shows two history tabs, send and receive, over a ViewPager whose pages come from
 * HistoryPagerAdapter. onCreate inflates the binding and sets it as content before
 * setupClickListeners and setupViewPager run, because both look views up with findViewById.
 * setupViewPager gives each tab a custom view from nav_tabs. It also attaches a listener that
 * swaps text color and icon as the selection moves, reading the icon and label arrays by tab
 * position.
 */
package com.melsaren.transferfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaren.transferfile.adapter.HistoryPagerAdapter;
import com.melsaren.transferfile.databinding.ActivityHistoryBinding;

public class HistoryActivity extends AppCompatActivity {


    private static final String TAG = "HistoryActivity";
    ActivityHistoryBinding mainBinding;
    /**
     * navIconsActive, tabIcons and tabLabels are parallel by tab position, with index 0 the send
     * tab and index 1 the receive tab. The pager adapter must therefore supply no more than two
     * pages, or the loop below reads past their ends.
     */
    private final int[] navIconsActive = {R.drawable.ic_tab_send_active, R.drawable.ic_tab_receive_acitve};
    private final int[] tabIcons = {
            R.drawable.ic_tab_send,
            R.drawable.ic_tab_receive};
    private final int[] tabLabels  =new int[]{
            R.string.title_history_send,
            R.string.title_history_receive

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        setupClickListeners();
        setupViewPager();
    }

    /**
     * setting adapter to viewpager and attaching tab to view pager
     * providing drawable images to tab
     */
    private void setupViewPager() {
        HistoryPagerAdapter searchPagerAdapter = new HistoryPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(searchPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page, so getTabCount equals the page
        // count and getTabAt(i) is non-null inside the loop.
        tabLayout.setupWithViewPager(viewPager);
        LinearLayout customView;
        for(int i=0;i< tabLayout.getTabCount();i++){
            // A fresh nav_tabs view is inflated per tab, since a single view can have only one
            // parent.
            customView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nav_tabs, null);
            TextView tabText = customView.findViewById(R.id.nav_label);
            ImageView tabIcon = customView.findViewById(R.id.nav_icon);
            //set text for every tab, highlight the first one
            tabText.setText(this.getResources().getString(tabLabels[i]));
            // Tab 0 starts selected, and the listener is attached only after this loop, so its
            // highlighted look (primary text color and active icon) is set by hand here.
            if(i==0) {
                tabText.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabIcon.setImageResource(navIconsActive[i]);
            } else tabIcon.setImageResource(tabIcons[i]);
            tabLayout.getTabAt(i).setCustomView(customView);
        }
        // Extending ViewPagerOnTabSelectedListener and calling super in each callback keeps the
        // pager page in step with the tapped tab, while the overrides restyle the tab views.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                View customView = tab.getCustomView();
                TextView tabText = customView.findViewById(R.id.nav_label);
                ImageView tabIcon = customView.findViewById(R.id.nav_icon);
                //set text colour and icon of the selected tab
                tabText.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabIcon.setImageResource(navIconsActive[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View customView = tab.getCustomView();
                TextView tabText = customView.findViewById(R.id.nav_label);
                ImageView tabIcon = customView.findViewById(R.id.nav_icon);
                //set text colour and icon of the unselected tab
                 tabText.setTextColor(getResources().getColor(R.color.black));
                 // An unselected tab goes back to black text and the inactive icon from tabIcons
                 // at the same position.
                 tabIcon.setImageResource(tabIcons[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });
    }

    /**
     * provide click listeners to this activity views
     */
    private void setupClickListeners() {
        //back arrow returns to the previous screen
        findViewById(R.id.ic_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through onBackPressed makes the back arrow act the same as the system back
                // button.
                onBackPressed();
            }
        });
    }
}
