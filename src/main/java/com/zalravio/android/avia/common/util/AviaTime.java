// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.common.util;

public final class AviaTime {

    private AviaTime() {
    }

    /**
     * @return wall clock time in milliseconds
     */
    public static long now() {
        return System.currentTimeMillis();
    }
}
