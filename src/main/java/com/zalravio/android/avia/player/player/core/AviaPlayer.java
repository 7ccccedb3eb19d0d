// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.player.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.AviaThumbnail;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;
import com.zalravio.android.avia.player.player.core.network.AviaLoadControl;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One player instance. Playback is handed on to an ExoPlayer that buffers through
 * {@link AviaLoadControl}.
 */
public class AviaPlayer {

    /**
     * Buffer bounds in milliseconds.
     */
    public static class BufferSize {

        private final long min;
        private final long max;

        public BufferSize(long min, long max) {
            this.min = min;
            this.max = max;
        }

        public long getMin() {
            return min;
        }

        public long getMax() {
            return max;
        }
    }

    /**
     * VOD bounds are fixed at 15000 and 50000 ms, while live takes DefaultLoadControl's own
     * default constants and so follows the library's defaults.
     */
    public static final BufferSize BUFFER_SIZE_VOD = new BufferSize(15000, 50000);
    public static final BufferSize BUFFER_SIZE_LIVE = new BufferSize(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS);

    /**
     * Player settings. A buffer value of -1 keeps the default for the content type.
     */
    public static class Config {

        public enum BitrateSwitchingStrategy {
            NETWORK
        }

        /**
         * Every buffer field starts at -1, the marker for the content default, so a reader must
         * test for -1 before treating a value as milliseconds.
         */
        private long minBufferNonLive = -1;
        private long maxBufferNonLive = -1;
        private long minBufferLive = -1;
        private long maxBufferLive = -1;
        /**
         * Starts null; NETWORK is the enum's only constant, so a read gives null or NETWORK.
         */
        private BitrateSwitchingStrategy bitrateSwitchingStrategy;
        private boolean inMemoryThumbnailCache;

        public long getMinBufferNonLive() {
            return minBufferNonLive;
        }

        public long getMaxBufferNonLive() {
            return maxBufferNonLive;
        }

        public long getMinBufferLive() {
            return minBufferLive;
        }

        public long getMaxBufferLive() {
            return maxBufferLive;
        }

        public BitrateSwitchingStrategy getBitrateSwitchingStrategy() {
            return bitrateSwitchingStrategy;
        }

        public boolean isInMemoryThumbnailCache() {
            return inMemoryThumbnailCache;
        }
    }

    private final Context context;
    /**
     * Config, player info and task manager are made once per AviaPlayer and kept across loads;
     * load resets only the startPlayback flag.
     */
    private final Config config = new Config();
    private final AviaPlayerInfo playerInfo = new AviaPlayerInfo();
    private final PriorityTaskManager priorityTaskManager = new PriorityTaskManager();
    private final AtomicInteger threadCount = new AtomicInteger();
    /**
     * Bound to the main looper when the player is built, so it posts to the main thread whichever
     * thread built the player.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private AviaMediaAsset mediaAsset;
    private ExoPlayer exoPlayer;
    /**
     * Volatile so isActive, called from another thread, sees the latest value written by load or
     * release.
     */
    private volatile boolean active;

    public AviaPlayer(Context context) {
        // Only the application context is kept, so the player holds no Activity; getContext
        // returns it.
        this.context = context.getApplicationContext();
    }

    /**
     * Loads the asset into a new ExoPlayer (the load control is made for the asset) and starts
     * playback when playWhenReady is set.
     */
    public void load(AviaMediaAsset asset, boolean playWhenReady) {
        // The earlier ExoPlayer is released before a new one is built, so each AviaPlayer drives
        // at most one and the old one stops loading.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        mediaAsset = asset;
        // Reset so the flag tells whether this asset has played; the listener sets it on the first
        // isPlaying true, and a later pause leaves it true until the next load.
        playerInfo.setStartPlayback(false);
        exoPlayer = new ExoPlayer.Builder(context)
                .setLoadControl(new AviaLoadControl(this, asset))
                .build();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    playerInfo.setStartPlayback(true);
                }
            }
        });
        // Media item, play-when-ready, then prepare: prepare starts loading, so with playWhenReady
        // false the stream buffers but stays paused.
        exoPlayer.setMediaItem(MediaItem.fromUri(asset.getUri()));
        exoPlayer.setPlayWhenReady(playWhenReady);
        exoPlayer.prepare();
        // Set only after prepare; on a reload it was already true and stays so.
        active = true;
    }

    /**
     * @return the ExoPlayer of the loaded asset, or null before the first load and after release
     */
    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void release() {
        // Cleared before teardown, so isActive already reads false while the ExoPlayer and thread
        // are released.
        active = false;
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        if (backgroundThread != null) {
            // quitSafely runs messages already due and drops delayed ones; clearing both fields
            // lets the next _getHandler(false) start a new thread.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    public boolean isActive() {
        return active;
    }

    public Context getContext() {
        return context;
    }

    public Config getConfig() {
        return config;
    }

    public AviaPlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    public AviaMediaAsset _getMediaAsset() {
        return mediaAsset;
    }

    /**
     * @return the manifest parser of the loaded asset; streams are handed to ExoPlayer as they are,
     * so there is none
     */
    public AviaResourceProviderInterface _getResourceProvider() {
        return null;
    }

    public PriorityTaskManager _getPriorityTaskManager() {
        return priorityTaskManager;
    }

    /**
     * @param mainThread true for the main thread, false for the player's background thread
     */
    public synchronized Handler _getHandler(boolean mainThread) {
        if (mainThread) {
            return mainHandler;
        }
        // Checked under the method's lock, so two threads asking at once share one background
        // thread instead of each starting one.
        if (backgroundHandler == null) {
            backgroundThread = new HandlerThread("AviaPlayer");
            backgroundThread.start();
            // getLooper waits until the started thread has made its looper, which is why start
            // runs first.
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        return backgroundHandler;
    }

    public void _incrementThreadCount() {
        threadCount.incrementAndGet();
    }

    public void _decrementThreadCount() {
        threadCount.decrementAndGet();
    }

    public void _sendException(boolean fatal, AviaError error) {
        // The fatal flag only adds a prefix: fatal true with message "timeout" logs "Fatal:
        // timeout" as a warning, and playback goes on; an exception present is also logged at
        // error level.
        AviaLog.w((fatal ? "Fatal: " : "") + error.getMessage());
        if (error.getException() != null) {
            AviaLog.e(error.getException());
        }
    }

    public void postBufferReady() {
        // These post methods only write debug lines; none of them touches ExoPlayer or player
        // state.
        AviaLog.d("Buffer ready");
    }

    public void postBufferStart(long bufferDuration) {
        AviaLog.d("Buffer start: " + bufferDuration + " ms");
    }

    public void postBufferEnd() {
        AviaLog.d("Buffer end");
    }

    public void postThumbnailError() {
        AviaLog.d("Thumbnail error");
    }

    public void postThumbnailEnd() {
        AviaLog.d("Thumbnail end");
    }

    public void postThumbnailReady(int count) {
        AviaLog.d("Thumbnails ready: " + count);
    }

    public void postThumbnailData(AviaThumbnail thumbnail) {
        AviaLog.d("Thumbnail: " + thumbnail.getPosition() + " ms");
    }
}
