// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.common.logging;

import android.util.Log;

/**
 * Writes the core's log lines to logcat.
 */
public class AviaDebugLogger implements AviaLogger {

    private static final String TAG = "AVIA";

    @Override
    public void log(int priority, String message, Throwable throwable) {
        if (throwable != null) {
            Log.println(priority, TAG, message + '\n' + Log.getStackTraceString(throwable));
        } else {
            Log.println(priority, TAG, message);
        }
    }
}
