package com.melsaren.transferfile;

import android.content.DialogInterface;

public final class MainActivity1 implements DialogInterface.OnClickListener {
    public static final MainActivity1 INSTANCE = new MainActivity1();

    private MainActivity1() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
