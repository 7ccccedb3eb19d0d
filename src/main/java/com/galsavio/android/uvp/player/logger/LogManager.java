// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.logger;

import android.util.Log;

/**
 * Writes the player's log lines to logcat.
 */
public final class LogManager {

    private static final LogManager instance = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return instance;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
