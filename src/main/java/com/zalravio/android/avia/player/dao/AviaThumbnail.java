// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.dao;

import android.graphics.Bitmap;

/**
 * A thumbnail image for one position of the stream.
 */
public class AviaThumbnail {

    private final long position;
    private final Bitmap bitmap;
    private final boolean reused;
    private final int width;
    private final int height;
    private final long processingTime;

    /**
     * @param position position in milliseconds the thumbnail was asked for
     * @param reused true when the image came from an already cached sprite
     * @param processingTime milliseconds taken to make the thumbnail
     */
    public AviaThumbnail(long position, Bitmap bitmap, boolean reused, int width, int height, long processingTime) {
        this.position = position;
        this.bitmap = bitmap;
        this.reused = reused;
        this.width = width;
        this.height = height;
        this.processingTime = processingTime;
    }

    public long getPosition() {
        return position;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isReused() {
        return reused;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getProcessingTime() {
        return processingTime;
    }
}
