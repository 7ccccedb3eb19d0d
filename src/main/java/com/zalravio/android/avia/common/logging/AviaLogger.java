// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.common.logging;

/**
 * Receives the lines written through {@link AviaLog}.
 */
public interface AviaLogger {

    /**
     * @param priority an android.util.Log priority
     */
    void log(int priority, String message, Throwable throwable);
}
