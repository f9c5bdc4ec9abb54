/*
 * Lets the user pick one of six avatar images and previews the pick in a larger image view. On
 * proceed it saves the pick's name to the default shared preferences under AVATAR_KEY, opens
 * MainActivity and closes itself. onCreate inflates the binding, then finds the views and starts
 * the banner ad, then wires the avatar taps, then the proceed button. userAvatar carries the
 * choice from the tap listeners to the proceed listener. An adaptive banner sized to the screen
 * width is loaded into a container and shown once it loads.
 */
package com.melsaren.transferfile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melsaren.transferfile.databinding.ActivityChooseAvatarBinding;

public class ChooseAvatarActivity extends AppCompatActivity {

    private static final String TAG = "ChooserActivity";
    /**
     * Key of the default shared preferences entry that holds the chosen avatar name, for example
     * avatar3.
     */
    public final static String AVATAR_KEY = "avatar_key";

    private ImageView ivUserAvatar;
    private Button btnProceed;
    /**
     * Name of the last tapped avatar; it stays null until a tap, so proceeding without a tap
     * passes null to putString.
     */
    private String userAvatar;
    ActivityChooseAvatarBinding mainBinding;
    private FrameLayout adContainerView;
    private AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls made later only find views after setContentView attaches this
        // binding's root.
        mainBinding = ActivityChooseAvatarBinding.inflate(getLayoutInflater());
        View view = mainBinding.getRoot();
        setContentView(view);
        // Must run before the listener setup, because both listener groups read ivUserAvatar or
        // btnProceed, which initViews assigns.
        initViews();
        chooseAvatar();
        setupClickListeners();
    }

    /**
     * Each thumbnail's listener loads its matching drawable into the preview with Glide and
     * records its name, so a later tap replaces the earlier choice.
     */
    private void chooseAvatar() {
        findViewById(R.id.iv_avatar1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ChooseAvatarActivity.this)
                        .load(ContextCompat.getDrawable(ChooseAvatarActivity.this, R.drawable.avatar1))
                        .into(ivUserAvatar);
                // The stored name mirrors the drawable name; tapping iv_avatar1 shows
                // R.drawable.avatar1 and stores avatar1.
                userAvatar = "avatar1";
            }
        });
        findViewById(R.id.iv_avatar2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ChooseAvatarActivity.this)
                        .load(ContextCompat.getDrawable(ChooseAvatarActivity.this, R.drawable.avatar2))
                        .into(ivUserAvatar);
                userAvatar = "avatar2";
            }
        });
        findViewById(R.id.iv_avatar3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ChooseAvatarActivity.this)
                        .load(ContextCompat.getDrawable(ChooseAvatarActivity.this, R.drawable.avatar3))
                        .into(ivUserAvatar);
                userAvatar = "avatar3";
            }
        });
        findViewById(R.id.iv_avatar4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ChooseAvatarActivity.this)
                        .load(ContextCompat.getDrawable(ChooseAvatarActivity.this, R.drawable.avatar4))
                        .into(ivUserAvatar);
                userAvatar = "avatar4";
            }
        });
        findViewById(R.id.iv_avatar5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ChooseAvatarActivity.this)
                        .load(ContextCompat.getDrawable(ChooseAvatarActivity.this, R.drawable.avatar5))
                        .into(ivUserAvatar);
                userAvatar = "avatar5";
            }
        });
        findViewById(R.id.iv_avatar6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(ChooseAvatarActivity.this)
                        .load(ContextCompat.getDrawable(ChooseAvatarActivity.this, R.drawable.avatar6))
                        .into(ivUserAvatar);
                userAvatar = "avatar6";
            }
        });


    }

    private void setupClickListeners() {
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default preferences file is the one keyed by AVATAR_KEY, so any reader of
                // the choice must use the same file.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(AVATAR_KEY, userAvatar);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so MainActivity can read the new value immediately.
                editor.apply();

                startActivity(new Intent(ChooseAvatarActivity.this, MainActivity.class));
                // Finishing removes this screen, so pressing back in MainActivity does not return
                // to the avatar chooser.
                finish();
            }
        });
    }

    private void initViews() {
        ivUserAvatar = findViewById(R.id.iv_user_avatar);
        btnProceed = findViewById(R.id.btn_proceed);

        // The banner starts loading here, after the preview and proceed views are found, because
        // the ad container is looked up the same way.
        loadBannerAd();

    }
    protected void loadBannerAd() {
        // Find the ad container
        adContainerView = findViewById(R.id.bannerad);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The ad unit ID comes from the ad_banner string resource, and AdMob needs it set before
        // loadAd runs.
        adView.setAdUnitId(getString(R.string.ad_banner));
        // Add the new ad view to the ad container.
        adContainerView.addView(adView);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is computed and set before loadAd, since the ad view needs both unit ID and
        // size before a request.
        AdSize adSize = getAdSize();
        // Step 4. Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Step 5. Start loading the ad in the background.
        adView.loadAd(adRequest);
        // The ad view and its container become visible only after a successful load; on failure
        // their visibility stays as it was.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                adContainerView.setVisibility(View.VISIBLE);
            }
        });
    }

    // Step 3. Get ad size and return banner
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics with the default display's pixel size and density.
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp is pixels divided by density, truncated by the cast; for example 1080 pixels
        // at density 2.625 gives 411.43, so adWidth is 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Step 6. Clean up AdView to avoid memory leak.
        if (adView != null) {
            adView.destroy();
        }
    }


}
