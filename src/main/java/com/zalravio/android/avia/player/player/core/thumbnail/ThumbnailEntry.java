// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.player.core.thumbnail;

/**
 * One thumbnail of a stream: the image (or sprite) uri, the time span it covers and, for a sprite,
 * the area to crop. Live thumbnails are whole images, marked by -1 for the area values.
 */
public class ThumbnailEntry {

    private final String uri;
    private final long position;
    private final long duration;
    private final int posX;
    private final int posY;
    private final int width;
    private final int height;

    /**
     * @param position start of the covered span in milliseconds
     * @param duration length of the covered span in milliseconds
     */
    public ThumbnailEntry(String uri, long position, long duration, int posX, int posY, int width, int height) {
        this.uri = uri;
        this.position = position;
        this.duration = duration;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    public String getUri() {
        return uri;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
