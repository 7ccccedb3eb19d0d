// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.resource_provider.dao;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.VideoData;

/**
 * Resolves a player's content from its resource configuration and starts the player on it.
 */
public interface ResourceProviderInterface {

    String getId();

    void loadContent(String id, ResourceConfiguration configuration) throws Exception;

    void loadPlayer(String id, VideoData vData);

    void start();

    void stop();

    void pause();

    void resume();

    boolean isPaused();

    boolean isInAd();

    void setInAd(boolean inAd);

    boolean isInAdPod();

    boolean isInAdSnap();

    void disablePostroll();

    /**
     * @return milliseconds left in the ad, or -1
     */
    long getAdCountDownTimer();

    /**
     * @return milliseconds left in the content, or -1
     */
    long getContentCountDownTimer();

    void adjustBitrate();

    boolean skip();
}
