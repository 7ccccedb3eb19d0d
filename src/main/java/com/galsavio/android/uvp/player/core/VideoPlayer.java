// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.core;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays a player's video data on its AviaPlayer (ExoPlayer underneath) and turns the playback
 * states into player events: buffer start/end (6/1, 6/2), content start/end (2/1, 2/2), done (10)
 * and playback errors (9, error class 100). Metadata 602 of the video data follows the position.
 */
public final class VideoPlayer {

    private static final Map<String, AviaPlayer> players = new ConcurrentHashMap<>();
    private static final Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    private VideoPlayer() {
    }

    /**
     * Loads the video data's content uri and starts it when the video data asks for auto play. Must
     * be called on the main thread.
     */
    public static void startPlayer(String playerId, VideoData videoData) {
        AviaPlayer player = players.get(playerId);
        if (player == null) {
            player = new AviaPlayer(videoData.getContext());
            players.put(playerId, player);
        }
        EventListener oldListener = listeners.remove(playerId);
        if (oldListener != null) {
            player.getExoPlayer().removeListener(oldListener);
        }
        ContentType contentType = videoData.getLiveFlag() ? ContentType.LIVE : ContentType.VOD;
        player.load(new AviaMediaAsset(videoData.getContentUri(), contentType), videoData.isAutoPlay());
        EventListener listener = new EventListener(playerId, videoData);
        listeners.put(playerId, listener);
        player.getExoPlayer().addListener(listener);
    }

    /**
     * @return the player's AviaPlayer, or null before its first start
     */
    public static AviaPlayer getPlayer(String playerId) {
        return players.get(playerId);
    }

    private static final class EventListener implements Player.Listener {

        private final String playerId;
        private final VideoData videoData;
        private boolean contentStarted;
        private boolean buffering;

        EventListener(String playerId, VideoData videoData) {
            this.playerId = playerId;
            this.videoData = videoData;
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            videoData.setMetadata(Util.getInternalMethodKeyTag(), 602, player.getCurrentPosition());
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == ExoPlayer.STATE_BUFFERING) {
                buffering = true;
                Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
            } else if (buffering) {
                buffering = false;
                Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
            }
            if (playbackState == ExoPlayer.STATE_READY && !contentStarted) {
                contentStarted = true;
                Util.sendEventNotification(new UVPEvent(playerId, 2, 1));
            } else if (playbackState == ExoPlayer.STATE_ENDED) {
                Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                Util.sendEventNotification(new UVPEvent(playerId, 10));
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            UVPEvent event = new UVPEvent(playerId, 9);
            event.setValue(Util.getInternalMethodKeyTag(), new UVPError(100, "Playback Error", error.getMessage(), error));
            Util.sendEventNotification(event);
        }
    }
}
