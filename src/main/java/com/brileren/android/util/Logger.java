/*
 * Filters logcat output by a level fixed at construction: each method checks its own level against
 * it before writing under one tag.
 */
package com.brileren.android.util;

import android.util.Log;

import com.brileren.android.configuration.LogLevel;

/**
 * Logs to logcat the messages at or above the configured level.
 */
public class Logger {
    private static final String TAG = "BrileRen";

    private final LogLevel logLevel;

    public Logger(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Enum order ranks the levels: with WARN set, DEBUG compares below it and is dropped, while
     * WARN passes.
     */
    private boolean allows(LogLevel level) {
        return level.compareTo(logLevel) >= 0;
    }

    public void d(String message) {
        if (allows(LogLevel.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public void w(String message) {
        if (allows(LogLevel.WARN)) {
            Log.w(TAG, message);
        }
    }
}
