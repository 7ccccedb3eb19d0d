// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.dao;

/**
 * State of one player that the load control and the thumbnail handler read and update.
 */
public class AviaPlayerInfo {

    private final Statistics statistics = new Statistics();
    private boolean liveEdge;
    private long manifestMinBuffer;
    private long bufferDuration;
    private boolean bufferLoading;
    private boolean startPlayback;

    /**
     * Counters gathered while the player runs.
     */
    public static class Statistics {

        private int thumbnailCount;

        public int getThumbnailCount() {
            return thumbnailCount;
        }

        public void setThumbnailCount(int thumbnailCount) {
            this.thumbnailCount = thumbnailCount;
        }
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public boolean isLiveEdge() {
        return liveEdge;
    }

    /**
     * @return minimum buffer in milliseconds that the stream's manifest asks for
     */
    public long getManifestMinBuffer() {
        return manifestMinBuffer;
    }

    public long getBufferDuration() {
        return bufferDuration;
    }

    public void setBufferDuration(long bufferDuration) {
        this.bufferDuration = bufferDuration;
    }

    public boolean isBufferLoading() {
        return bufferLoading;
    }

    public void setBufferLoading(boolean bufferLoading) {
        this.bufferLoading = bufferLoading;
    }

    public boolean isStartPlayback() {
        return startPlayback;
    }

    public void setStartPlayback(boolean startPlayback) {
        this.startPlayback = startPlayback;
    }
}
