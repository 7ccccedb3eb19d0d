// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.player.core.thumbnail;

/**
 * A sprite cached to a file under its sprite id, with the last thumbnail cropped from it.
 */
public class ThumbnailCacheEntry {

    private ThumbnailEntry croppedThumbnail;
    private final String spriteId;

    public ThumbnailCacheEntry(ThumbnailEntry croppedThumbnail, String spriteId) {
        this.croppedThumbnail = croppedThumbnail;
        this.spriteId = spriteId;
    }

    public ThumbnailEntry getCroppedThumbnail() {
        return croppedThumbnail;
    }

    public void setCroppedThumbnail(ThumbnailEntry croppedThumbnail) {
        this.croppedThumbnail = croppedThumbnail;
    }

    public String getSpriteId() {
        return spriteId;
    }
}
