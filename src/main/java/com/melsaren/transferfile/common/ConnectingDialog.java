/*
 * Loading dialog for the connecting stage. The constructor applies the LoadingDialogTheme style,
 * inflates the connecting_loading layout and caches the hint text view. Each show overload sets
 * whether back-press and outside taps cancel the dialog, writes the hint as a string or a string
 * resource id, and then displays it.
 */
package com.melsaren.transferfile.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melsaren.transferfile.R;

public class ConnectingDialog extends Dialog {

    private TextView tv_searching;
    Context context;
    private TextView tv_connectionExplain = findViewById(R.id.tv_connection_explain);
    private TextView tv_hint;

    public ConnectingDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);

        // The layout has to be set before the lookup below, because findViewById returns null
        // until content exists and setText in show would then throw.
        setContentView(R.layout.connecting_loading);

        tv_searching = findViewById(R.id.tv_searching);
        this.context = context;
    }

    public void show(String searchingHint, boolean cancelable, boolean canceledOnTouchOutside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        tv_searching.setText(searchingHint);
        show();
    }

    public void show(int searchingHintId, boolean cancelable, boolean canceledOnTouchOutside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        tv_searching.setText(searchingHintId);
        show();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
