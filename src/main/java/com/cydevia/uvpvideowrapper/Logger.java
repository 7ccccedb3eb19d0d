package com.cydevia.uvpvideowrapper;

import android.util.Log;

/**
 * Debug logging of the video wrapper, off until enabled. Warnings and errors are always logged.
 */
public final class Logger {
    /** Whether debug and verbose messages are logged. */
    public static boolean enabled = false;

    private Logger() {
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void v(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
