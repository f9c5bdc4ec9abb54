/*
 * Gates the send step on the device's GPS location provider being switched on. onCreate inflates
 * the binding layout, looks up the views, wires the click handlers and then runs the GPS check,
 * which shows either the send button with a check icon or an info text with a button to open
 * location settings. onResume repeats the check, so coming back from the settings screen updates
 * the buttons.
 */
package com.melsaren.transferfile;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaren.transferfile.databinding.ActivitySendConnProcessBinding;

public class SendConnProcessActivity extends AppCompatActivity {

    private static final String TAG = "SendConnProcessActivity";
    ActivitySendConnProcessBinding mainBinding;
    private ImageView icBackArrow, ivGpsCheck;
    private Button btnSend, btnOpenGps;
    private TextView tvGpsInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivitySendConnProcessBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        // Must run after setContentView, because the views are looked up in the layout that call
        // installs.
        initViews();
        setupClickListeners();
        gpsStatusCheck();
    }

    /**
     * Each branch shows one pair of views and hides the other, so exactly one of send or
     * open-settings is offered.
     */
    public void gpsStatusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //  Gps is not Enabled!
            btnSend.setVisibility(View.GONE);
            btnOpenGps.setVisibility(View.VISIBLE);
            tvGpsInfo.setVisibility(View.VISIBLE);
            ivGpsCheck.setVisibility(View.GONE);
        } else {
            btnSend.setVisibility(View.VISIBLE);
            btnOpenGps.setVisibility(View.GONE);
            tvGpsInfo.setVisibility(View.GONE);
            ivGpsCheck.setVisibility(View.VISIBLE);
        }
    }

    private void openGpsSettings() {
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        // A null result means no installed app handles the location settings action; starting it
        // anyway would throw ActivityNotFoundException, so the tap is only logged.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Log.d(TAG, "onClick: No Activity to handle Intent action");
        } else {
            startActivity(intent);
        }
    }

    private void setupClickListeners() {
        icBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(SendConnProcessActivity.this, SendFileActivity.class);

                // NO_HISTORY keeps SendFileActivity off the back stack once the user leaves it,
                // and finish removes this screen too.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        btnOpenGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGpsSettings();
            }
        });
    }

    private void initViews() {
        icBackArrow = findViewById(R.id.ic_back_arrow);
        ivGpsCheck = findViewById(R.id.iv_gps_check);
        btnSend = findViewById(R.id.btn_send);
        btnOpenGps = findViewById(R.id.btn_open_gps);
        tvGpsInfo = findViewById(R.id.tv_gps_info);
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, including back from the settings screen opened
        // above.
        gpsStatusCheck();
        super.onResume();
    }
}
