/*
 * Shows the file-picker home screen: a drawer, a banner ad and five tabbed fragments whose
 * selections are collected here and sent on. onCreate shows a progress bar and builds the pager
 * and custom tabs two seconds later on a Handler, which onDestroy clears. Each fragment's pass
 * callback replaces the shared selectedFiles list and updates the two buttons' labels. The send
 * button either returns that list to the calling activity as a result, when the launching intent
 * carried the con_status_name flag, or forwards it to the next screen after a GPS check. A search
 * screen started with request code 444 can also replace the selection through onActivityResult.
 */
package com.melsaren.transferfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.melsaren.transferfile.adapter.SectionsPagerAdapter;
import com.melsaren.transferfile.databinding.ActivityHomeBinding;
import com.melsaren.transferfile.fragments.AppsFragment;
import com.melsaren.transferfile.fragments.AudioFragment;
import com.melsaren.transferfile.fragments.DocsFragment;
import com.melsaren.transferfile.fragments.ImagesFragment;
import com.melsaren.transferfile.fragments.VideosFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements AppsFragment.OnDataPassListener, AudioFragment.OnAudioPassListener, DocsFragment.OnDocPassListener, ImagesFragment.OnImagePassListener, VideosFragment.OnVideoPassListener {

    /**
     * Intent extra key for the selected path list, used both when forwarding to SendFileActivity
     * and in the result returned by sendFiles.
     */
    public static final String EXTRA_SEND_FILE = "com.melsaren.transferfile.EXTRA_SEND_FILE";
    private static final String TAG = "HomeActivity";
    private Button btnSendFiles, btnSelectedFiles;

    private ImageView icSearchFiles;
    ActivityHomeBinding mainBinding;
    boolean isConnected = false;
    /**
     * Set from the con_status_name extra; when true the send button returns the selection to the
     * caller instead of starting a new screen.
     */
    boolean isFromSendActivity = false;
    /**
     * The current selection, replaced wholesale by whichever fragment or the search screen
     * reported last, not merged across tabs.
     */
    private ArrayList<String> selectedFiles;
    private DrawerLayout drawer;
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Runs the delayed tab setup; onDestroy removes its pending callbacks so that setup cannot run
     * on a destroyed activity.
     */
    private final Handler handler = new Handler();

    /**
     * Selected-state icons, indexed by tab position; all three tab arrays hold five entries, so a
     * pager with more than five tabs would index past their ends.
     */
    private final int[] navIconsActive = {R.drawable.ic_tab_apps_active,
            R.drawable.ic_tab_files_active,
            R.drawable.ic_tab_images_active,
            R.drawable.ic_tab_videos_active,
            R.drawable.ic_tab_audios_active

    };
    private final int[] tabIcons = {R.drawable.ic_tab_apps,
            R.drawable.ic_tab_files,
            R.drawable.ic_tab_images,
            R.drawable.ic_tab_videos,
            R.drawable.ic_tab_audios
    };

    private final int[] tabLabels = {R.string.title_apps,
            R.string.title_docs,
            R.string.title_images,
            R.string.title_videos,
            R.string.title_music
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());

        btnSendFiles = findViewById(R.id.btn_send_file);
        btnSelectedFiles = findViewById(R.id.btn_selected_file);
        drawer = findViewById(R.id.drawer_layout);
        icSearchFiles = findViewById(R.id.ic_search_files);
        setSupportActionBar(findViewById(R.id.toolbar));

        final ProgressBar progressBar = findViewById(R.id.progress_bar_home);

        // The ad view is added now, but the container only turns visible once an ad actually
        // loads.
        loadBannerAd();

        progressBar.setVisibility(View.VISIBLE);
        // The pager and tabs are built only after a 2000 ms delay, with the progress bar covering
        // the screen until this runnable hides it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(HomeActivity.this, getSupportFragmentManager());
                ViewPager viewPager = findViewById(R.id.view_pager);
                viewPager.setAdapter(sectionsPagerAdapter);
                // Keeps one page on each side of the current one alive, so neighbouring fragments
                // are not rebuilt on every swipe.
                viewPager.setOffscreenPageLimit(1);
                TabLayout tabs = findViewById(R.id.tabs);
                tabs.setupWithViewPager(viewPager);

                // Replaces each tab's default view with the nav_tabs layout, taking label and icon
                // from the arrays at the same index.
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    View tab = LayoutInflater.from(HomeActivity.this).inflate(R.layout.nav_tabs, null);
                    TextView tabTextView = tab.findViewById(R.id.nav_label);
                    ImageView tabIconView = tab.findViewById(R.id.nav_icon);
                    tabTextView.setText(getResources().getString(tabLabels[i]));

                    // only the first tab starts highlighted
                    if (i == 0) {
                        tabTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tabIconView.setImageResource(navIconsActive[i]);
                    } else {
                        tabIconView.setImageResource(tabIcons[i]);
                    }

                    tabs.getTabAt(i).setCustomView(tab);
                }
                // Extending ViewPagerOnTabSelectedListener and calling super keeps tab taps moving
                // the pager; the overrides only swap colour and icon between active and idle.
                tabs.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Superclass call switches the pager to this tab's page before the view is
                        // restyled.
                        super.onTabSelected(tab);
                        View v = tab.getCustomView();
                        TextView tabText = v.findViewById(R.id.nav_label);
                        ImageView navIconView = v.findViewById(R.id.nav_icon);
                        tabText.setTextColor(getResources().getColor(R.color.colorPrimary));
                        navIconView.setImageResource(navIconsActive[tab.getPosition()]);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        super.onTabUnselected(tab);
                        View v = tab.getCustomView();
                        TextView tabText = v.findViewById(R.id.nav_label);
                        ImageView navIconView = v.findViewById(R.id.nav_icon);
                        tabText.setTextColor(getResources().getColor(R.color.black));
                        navIconView.setImageResource(tabIcons[tab.getPosition()]);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        super.onTabReselected(tab);
                    }
                });

                progressBar.setVisibility(View.GONE);
            }
        }, 2000);

        // Read after the delayed task is posted but long before it runs, so the send button's mode
        // is known from the start.
        isFromSendActivity = getIntent().getBooleanExtra("con_status_name", false);


        setUpClickListener();
        // Created last in onCreate; the fragment callbacks and sendFiles rely on it being
        // non-null.
        selectedFiles = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start drawer, and only finishes the activity when the drawer
        // is already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Log.d(TAG, "onBackPressed: finish()");
        }
    }

    private void setUpClickListener() {

        ImageView btnBackArrow = findViewById(R.id.ic_back_arrow);

        // The toolbar back arrow repeats the same drawer-then-finish rule as onBackPressed.
        btnBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    finish();
                    Log.d(TAG, "onBackPressed: finish()");
                }
            }
        });

        btnSendFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;

                if (isFromSendActivity) {
                    sendFiles();
                } else {
                    // With GPS off the user is sent to the connection screen first; with it on the
                    // selection goes straight to SendFileActivity, even if empty.
                    LocationManager status = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                    if (!status.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        Intent i = new Intent(HomeActivity.this, SendConnProcessActivity.class);
                        startActivity(i);
                    } else {
                        intent = new Intent(HomeActivity.this, SendFileActivity.class);
                        intent.putStringArrayListExtra(EXTRA_SEND_FILE, selectedFiles);
                        startActivity(intent);
                    }

                }
            }
        });

        icSearchFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                // Request code 444 is the one onActivityResult checks to take the search screen's
                // selection.
                startActivityForResult(intent, 444);
            }
        });
    }

    /**
     * Hands the selection back to whatever activity started this one and closes; an empty or null
     * list only shows a warning toast and stays open.
     */
    private void sendFiles() {
        Intent intent = new Intent();
        if (selectedFiles != null && selectedFiles.size() > 0) {
            intent.putStringArrayListExtra(EXTRA_SEND_FILE, selectedFiles);
            Log.d(TAG, "sendFiles: File to be sent:------------------- " + selectedFiles.toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toasty.warning(HomeActivity.this, "Select at least one file!", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search result is used; a cancelled or empty result leaves the current
        // selection and button labels unchanged.
        if (requestCode == 444 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> searchFiles = data.getStringArrayListExtra("search_files_key");
            if (searchFiles != null && !searchFiles.isEmpty()) {
                Log.d(TAG, "onActivityResult: Search files list:-------- " + searchFiles.toString());
                Log.d(TAG, "onActivityResult: Search files list size:-------- " + searchFiles.size());

                // The search list replaces the selection, so files picked earlier in the tabs are
                // dropped.
                selectedFiles = searchFiles;
                if (searchFiles.size() > 0) {
                    int filesSize = searchFiles.size();
                    btnSelectedFiles.setText(filesSize + " Selected");
                    btnSendFiles.setText("Send");
                } else {
                    btnSelectedFiles.setText("0 Selected");
                    btnSendFiles.setText("Next");
                }
            }
        }

    }

    @Override
    public void onAppPass(ArrayList<String> appsPassed) {
        if (appsPassed != null) {
            selectedFiles = appsPassed;
        }

        if (selectedFiles.size() > 0) {
            int filesSize = appsPassed.size();
            btnSelectedFiles.setText(filesSize + " Selected");
            btnSendFiles.setText("Send");
        } else {
            btnSelectedFiles.setText("0 Selected");
            btnSendFiles.setText("Next");
        }

        Log.d(TAG, "onDataPass: Selected Audios: ------------------------------ " + appsPassed.toString());
    }

    @Override
    public void onApkPass(ArrayList<String> apksPassed) {
        if (apksPassed != null) {
            selectedFiles = apksPassed;
        }

        if (selectedFiles.size() > 0) {
            int filesSize = apksPassed.size();
            btnSelectedFiles.setText(filesSize + " Selected");
            btnSendFiles.setText("Send");
        } else {
            btnSelectedFiles.setText("0 Selected");
            btnSendFiles.setText("Next");
        }

        Log.d(TAG, "onDataPass: Selected Apks: ------------------------------ " + apksPassed.toString());
    }

    @Override
    public void onAudioPass(ArrayList<String> audiosPassed) {
        if (audiosPassed != null) {
            selectedFiles = audiosPassed;
        }

        if (selectedFiles.size() > 0) {
            int filesSize = audiosPassed.size();
            btnSendFiles.setText("Send");
            btnSelectedFiles.setText(filesSize + " Selected");
        } else {
            btnSendFiles.setText("Next");
            btnSelectedFiles.setText("0 Selected");
        }

        Log.d(TAG, "onDataPass: Selected Audios: ------------------------------ " + audiosPassed.toString());

    }

    @Override
    public void onDocPass(ArrayList<String> docsPassed) {
        if (docsPassed != null) {
            selectedFiles = docsPassed;
        }

        if (selectedFiles.size() > 0) {
            int filesSize = docsPassed.size();
            btnSendFiles.setText("Send");
            btnSelectedFiles.setText(filesSize + " Selected");
        } else {
            btnSendFiles.setText("Next");
            btnSelectedFiles.setText("0 Selected");
        }

        Log.d(TAG, "onDataPass: Selected Docs: ------------------------------ " + docsPassed.toString());

    }

    @Override
    public void onImagePass(ArrayList<String> imagesPassed) {
        Log.d(TAG, "onImagePass: Selected Images size: ------------------------------ " + imagesPassed.size());
        if (imagesPassed != null) {
            selectedFiles = imagesPassed;
        }

        if (selectedFiles.size() > 0) {
            int filesSize = imagesPassed.size();
            btnSendFiles.setText("Send");
            btnSelectedFiles.setText(filesSize + " Selected");
        } else {
            btnSendFiles.setText("Next");
            btnSelectedFiles.setText("0 Selected");
        }

        Log.d(TAG, "onDataPass: Selected Images: ------------------------------ " + imagesPassed.toString());

    }

    @Override
    public void onVideoPass(ArrayList<String> videosPassed) {
        if (videosPassed != null) {
            selectedFiles = videosPassed;
        }

        if (selectedFiles.size() > 0) {
            int filesSize = videosPassed.size();
            btnSelectedFiles.setText(filesSize + " Selected");
            btnSendFiles.setText("Send");
        } else {
            btnSendFiles.setText("Next");
            btnSelectedFiles.setText("0 Selected");
        }

        Log.d(TAG, "onVideoPass: Selected Videos: ----------------------------- " + videosPassed.toString());
    }

    /**
     * Builds a banner ad in the bannerad container, sized to the full screen width by getAdSize.
     */
    protected void loadBannerAd() {
        adContainerView = findViewById(R.id.bannerad);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_banner));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container is revealed only here, so a failed load leaves the banner area as
                // it was.
                adView.setVisibility(View.VISIBLE);
                adContainerView.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * for example 1080 pixels at density 3.0 gives an ad width of 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // adView is null only if loadBannerAd never ran; otherwise the ad is released with the
        // activity.
        if (adView != null) {
            adView.destroy();
        }
    }
}
