/*
 * Base screen class with shared shortcuts: it sets the action bar title when an action bar exists,
 * shows or hides one reusable connecting dialog, starts an activity or service from its class
 * alone, and shows a short toast.
 */
package com.melsaren.transferfile;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.melsaren.transferfile.common.ConnectingDialog;

public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showLoadingDialog call and reused after that, so until then
     * dismissLoadingDialog does nothing.
     */
    private ConnectingDialog connectingDialog;

    public void setTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and the title is then
        // dropped without error.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void showLoadingDialog(String message) {
        if (connectingDialog == null) {
            connectingDialog = new ConnectingDialog(this);
        }
        connectingDialog.show(message, true, false);
    }

    public void dismissLoadingDialog() {
        if (connectingDialog != null) {
            connectingDialog.dismiss();
        }
    }

    /**
     * Builds an explicit Intent from this context to the given activity class and hands it to the
     * framework startActivity.
     */
    public <T extends Activity> void startActivity(Class<T> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Same pattern as startActivity above, but the explicit Intent targets a service class.
     */
    public <T extends Service> void startService(Class<T> clazz) {
        startService(new Intent(this, clazz));
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
