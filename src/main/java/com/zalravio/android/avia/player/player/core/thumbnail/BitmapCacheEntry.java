// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.player.core.thumbnail;

import android.graphics.Bitmap;

/**
 * A decoded bitmap held in memory with the time it was last used.
 */
public class BitmapCacheEntry {

    private final Bitmap bitmap;
    private long time;

    public BitmapCacheEntry(Bitmap bitmap, long time) {
        this.bitmap = bitmap;
        this.time = time;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
