/*
 * Serves as the app's hub. It reads the saved avatar name from default shared preferences, and
 * when none is stored it hands over to the first-run screens and closes itself. Otherwise it shows
 * the avatar and wires the send, receive and history buttons to their screens. The back key asks
 * for confirmation before leaving.
 */
package com.melsaren.transferfile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melsaren.transferfile.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    ActivityMainBinding mainBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The avatar key also marks the first run: a null value means no avatar has been saved
        // yet.
        String userAvatar = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(ChooseAvatarActivity.AVATAR_KEY, null);
        if (userAvatar == null) {
            // first run: the tutorial, with the avatar chooser under it
            startActivities(new Intent[]{new Intent(this, ChooseAvatarActivity.class),
                    new Intent(this, OnBoardingActivity.class)});
            // Returning before inflation leaves mainBinding null and skips setupClickListeners,
            // which is harmless because the activity is already finishing.
            finish();
            return;
        }
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        // The stored value is a drawable resource name, which getIdentifier turns into its numeric
        // id at run time.
        mainBinding.ivUserAvatar.setImageResource(getResources().getIdentifier(userAvatar, "drawable", getPackageName()));
        setupClickListeners();
    }

    private void setupClickListeners() {
        mainBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HomeActivity.class));
            }
        });

        mainBinding.btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RecConnProcessActivity.class));
            }
        });

        mainBinding.btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HistoryActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen at once; only the Yes button calls finish.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", CancelDialogListener.INSTANCE)
                .show();
    }

    // "No" on the exit question only closes the dialog
    private static final class CancelDialogListener implements DialogInterface.OnClickListener {
        /**
         * One shared instance is enough because the listener holds no state.
         */
        public static final CancelDialogListener INSTANCE = new CancelDialogListener();

        private CancelDialogListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
