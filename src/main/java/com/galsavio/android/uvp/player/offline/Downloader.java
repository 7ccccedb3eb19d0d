// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.offline;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoData;

import java.io.File;

/**
 * Keeps the per-player folder of the offline stores. Downloading itself is not part of this core.
 */
public final class Downloader {

    private static final Downloader instance = new Downloader();

    private Downloader() {
    }

    public static Downloader getInstance() {
        return instance;
    }

    /**
     * @return the player's folder in the app's files, ending in a separator; the player's video data
     * must hold a context
     */
    public String getIndexPath(String playerId) {
        VideoData videoData = Util.getVideoData(playerId);
        File folder = new File(videoData.getContext().getFilesDir(), Util.concatenate("UVP", File.separator, playerId));
        folder.mkdirs();
        return Util.concatenate(folder.getPath(), File.separator);
    }

    public void download(String playerId, VideoData videoData) {
        throw new UnsupportedOperationException("Offline download is not available");
    }
}
