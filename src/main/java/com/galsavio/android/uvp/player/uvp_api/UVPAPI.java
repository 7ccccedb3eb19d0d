// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.uvp_api;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.SessionData;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.google.android.exoplayer2.ExoPlayer;
import com.zalravio.android.avia.player.player.core.AviaPlayer;

/**
 * The app's face of the player core: session data and the state of each player by id.
 */
public final class UVPAPI {

    private static final String VERSION = "1.0";

    private static final UVPAPI instance = new UVPAPI();

    private final SessionData sessionData = new SessionData();

    private UVPAPI() {
    }

    public static UVPAPI getInstance() {
        return instance;
    }

    public static String getVersion() {
        return VERSION;
    }

    /**
     * @return false: the core runs in release mode
     */
    public boolean isDebugMode() {
        return false;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    /**
     * @return the player's video data, or null
     */
    public VideoData getVideoData(String playerId) {
        return Util.getVideoData(playerId);
    }

    /**
     * @return whether the player plays an ad; this core plays no ads
     */
    public boolean isInAd(String playerId) {
        return false;
    }

    /**
     * @return the ad that plays; this core plays no ads
     */
    public VideoAd getCurrentAd(String playerId) {
        return null;
    }

    /**
     * @return duration in milliseconds of what the player plays, or -1 when it has not started
     */
    public long getDuration(String playerId) {
        try {
            return getContentDuration(playerId);
        } catch (UVPAPIException e) {
            return -1;
        }
    }

    /**
     * @return content duration in milliseconds (C.TIME_UNSET while unknown)
     */
    public long getContentDuration(String playerId) throws UVPAPIException {
        return getExoPlayer(playerId).getDuration();
    }

    /**
     * @return content position in milliseconds
     */
    public long getContentPosition(String playerId) throws UVPAPIException {
        return getExoPlayer(playerId).getCurrentPosition();
    }

    private ExoPlayer getExoPlayer(String playerId) throws UVPAPIException {
        AviaPlayer player = VideoPlayer.getPlayer(playerId);
        ExoPlayer exoPlayer = player == null ? null : player.getExoPlayer();
        if (exoPlayer == null) {
            throw new UVPAPIException(Util.concatenate("No playback for player ", playerId));
        }
        return exoPlayer;
    }
}
