/*
 * Decides for ExoPlayer when to keep loading media and when playback may start, using buffer
 * limits in milliseconds chosen by content type. The constructor takes the player's VOD or live
 * defaults and replaces each one with a config value above -1. shouldContinueLoading loads until
 * the buffer reaches 75% of the way from min to max, or stays below the manifest minimum at the
 * live edge. On each change it notifies the player and swaps priorities in the task manager. The
 * loading and playing flags keep the last answers of the two callbacks.
 */
package com.zalravio.android.avia.player.player.core.network;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;

/**
 * Controls audio and video buffer size.
 * This class implements the LoadControl used by exoplayer.
 */
public class AviaLoadControl implements LoadControl {

    /**
     * Buffered milliseconds needed to start playback, unless getBufferDurationForPlayback lowers
     * it.
     */
    public static final long BUFFER_DURATION_FOR_PLAYBACK = 2000;

    private final int ALLOCATOR_BLOCK_SIZE = 64 * 512;
    /**
     * Back buffer in microseconds, so 20,000,000 us is 20 seconds, used for VOD and DVR.
     */
    private final int BACK_BUFFER_DURATION = 20 * 1000 * 1000;
    /**
     * Fraction of the span between min and max buffer at which loading stops.
     */
    private final float BUFFER_FILL_LEVEL = 0.75f;

    private final AviaPlayer player;
    private final ContentType contentType;
    private final Allocator allocator;
    private final long minBuffer;
    private final long maxBuffer;

    private boolean loading;
    private boolean playing;

    public AviaLoadControl(AviaPlayer player, AviaMediaAsset asset) {
        this.player = player;
        contentType = asset.getContentType();

        long minBuffer, maxBuffer;
        // A null content type takes the live defaults, and the check below skips config overrides
        // for it.
        if (contentType == ContentType.VOD) {
            minBuffer = player.BUFFER_SIZE_VOD.getMin();
            maxBuffer = player.BUFFER_SIZE_VOD.getMax();
        } else {
            minBuffer = player.BUFFER_SIZE_LIVE.getMin();
            maxBuffer = player.BUFFER_SIZE_LIVE.getMax();
        }

        AviaPlayer.Config config = player.getConfig();
        if (config != null && contentType != null) {
            switch (contentType) {
                case VOD:
                    // A config value of -1 or less keeps the default.
                    if (config.getMinBufferNonLive() > -1) {
                        minBuffer = config.getMinBufferNonLive();
                    }
                    if (config.getMaxBufferNonLive() > -1) {
                        maxBuffer = config.getMaxBufferNonLive();
                    }
                    break;
                case LIVE:
                // DVR shares the live config values.
                case DVR:
                    if (config.getMinBufferLive() > -1) {
                        minBuffer = config.getMinBufferLive();
                    }
                    if (config.getMaxBufferLive() > -1) {
                        maxBuffer = config.getMaxBufferLive();
                    }
                    break;
            }
        }

        this.minBuffer = minBuffer;
        this.maxBuffer = maxBuffer;

        allocator = new DefaultAllocator(true, ALLOCATOR_BLOCK_SIZE);
    }

    public long getMinBuffer() {
        return minBuffer;
    }

    public long getMaxBuffer() {
        return maxBuffer;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] selections) {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onReleased() {
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public long getBackBufferDurationUs() {
        // Without a content type no back buffer is kept.
        if (contentType == null) {
            return 0;
        }
        switch (contentType) {
            case LIVE:
                return 0;
            case VOD:
            case DVR:
                return BACK_BUFFER_DURATION;
            default:
                // Reached only for a content type not listed above.
                throw new IncompatibleClassChangeError();
        }
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        // A null content type also returns true here, although its back buffer is 0.
        return !(contentType == ContentType.LIVE);
    }

    public long getBufferDurationForPlayback() {
        AviaPlayer.Config config = player.getConfig();
        // With the NETWORK strategy on a mobile network the threshold drops from 2000 to 1000 ms.
        if (config != null && config.getBitrateSwitchingStrategy() == AviaPlayer.Config.BitrateSwitchingStrategy.NETWORK && AviaBandwidthMeter.isMobileNetwork(player.getContext()))
            return 1000;

        return BUFFER_DURATION_FOR_PLAYBACK;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // For example, 2,500,000 us is 2500 ms, which meets 2000, so playing becomes true.
        // postBufferReady fires on every such call, not only on a change.
        playing = (bufferedDurationUs / 1000) >= getBufferDurationForPlayback();
        if (playing) {
            player.postBufferReady();
        }
        return playing;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {

        long duration = bufferedDurationUs / 1000;
        boolean prev = loading;

        // For example, min 10000 and max 30000 give 10000 + 20000 × 0.75 = 25000, so loading
        // continues below 25000 ms.
        loading = duration < (long)(getMinBuffer() + (getMaxBuffer() - getMinBuffer()) * (BUFFER_FILL_LEVEL));

        // live TV streams buffer control
        if (!loading) {
            AviaPlayerInfo playerInfo = player.getPlayerInfo();

            // At the live edge loading resumes while below the manifest minimum, even above the
            // fill threshold.
            if (playerInfo.isLiveEdge() && duration < playerInfo.getManifestMinBuffer()) {
                loading = true;
            }
        }

        // prev was read before the recompute, so events fire only when loading flips.
        if (prev != loading) {
            player.getPlayerInfo().setBufferDuration(duration);
            if (loading) {
                player.postBufferStart(duration);
            } else {
                player.postBufferEnd();
            }
        }

        // Stopping loading gives up playback priority for download priority, and starting reverses
        // this.
        if (prev != loading && !loading) {
            player._getPriorityTaskManager().remove(C.PRIORITY_PLAYBACK);
            player._getPriorityTaskManager().add(C.PRIORITY_DOWNLOAD);
        } else if (prev != loading) {
            player._getPriorityTaskManager().remove(C.PRIORITY_DOWNLOAD);
            player._getPriorityTaskManager().add(C.PRIORITY_PLAYBACK);
        }
        // Stored on every call, whether or not the state changed.
        player.getPlayerInfo().setBufferLoading(loading);
        return loading;
    }
}
