// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.common.logging;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Log front of the core: each line goes to every logger in {@link #Loggers}; with none added nothing
 * is written.
 */
public final class AviaLog {

    public static final List<AviaLogger> Loggers = new CopyOnWriteArrayList<>();

    private AviaLog() {
    }

    public static void d(String message) {
        log(Log.DEBUG, message, null);
    }

    public static void w(String message) {
        log(Log.WARN, message, null);
    }

    public static void e(Throwable throwable) {
        log(Log.ERROR, String.valueOf(throwable.getMessage()), throwable);
    }

    private static void log(int priority, String message, Throwable throwable) {
        for (AviaLogger logger : Loggers) {
            logger.log(priority, message, throwable);
        }
    }
}
