package com.melsaren.transferfile.common;

import android.os.Environment;

import java.io.File;

/*
 * 常量数据
 */
public class Constants {
    public static boolean testMode = true;

    /**
     * This port is shared, so both ends of a transfer must use the same value.
     */
    public static final int PORT = 1995;

    // where ReceiveFileActivity saves what it receives, and the history's Received tab lists it
    public static File getReceivedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "TransferFile");
    }
}
