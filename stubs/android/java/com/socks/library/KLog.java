/*
 * Stand-in for KLog's com.socks.library.KLog: the logging call the app makes, written to
 * android.util.Log.
 */
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
