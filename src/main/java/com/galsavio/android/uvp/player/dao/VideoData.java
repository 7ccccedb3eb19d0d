// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The video a player plays: content id and title, resolved content uri and type, flags, subtitles,
 * DRM and metadata by key (e.g. 602 current position in milliseconds). Setters with a method key tag
 * are meant for the player itself.
 */
public class VideoData {

    private final String contentId;
    private final String title;
    private final Drm drm = new Drm();
    private final Map<Integer, Object> metadata = Collections.synchronizedMap(new HashMap<Integer, Object>());
    private final Map<String, String> subtitleUriMap = new HashMap<>();
    private Context context;
    private String contentUri;
    private int contentType;
    private boolean autoPlay;
    private boolean live;
    private boolean offlinePlayback;

    public VideoData(String contentId, String title) {
        this.contentId = contentId;
        this.title = title;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String methodKeyTag, String contentUri) {
        this.contentUri = contentUri;
    }

    /**
     * @return an ExoPlayer C.ContentType value
     */
    public int getContentType() {
        return contentType;
    }

    public void setContentType(String methodKeyTag, int contentType) {
        this.contentType = contentType;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(String methodKeyTag, boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean getLiveFlag() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    /**
     * @return true while an ad plays; this core plays no ads
     */
    public boolean getAdFlag() {
        return false;
    }

    /**
     * @return the ad that plays; this core plays no ads
     */
    public VideoAd getVideoAd() {
        return null;
    }

    public boolean isOfflinePlayback() {
        return offlinePlayback;
    }

    public void setOfflinePlayback(String methodKeyTag, boolean offlinePlayback) {
        this.offlinePlayback = offlinePlayback;
    }

    public Drm getDrm() {
        return drm;
    }

    public Object getMetadata(int key) {
        return metadata.get(key);
    }

    public void setMetadata(String methodKeyTag, int key, Object value) {
        metadata.put(key, value);
    }

    /**
     * @return subtitle uri by language
     */
    public Map<String, String> getSubtitleUriMap() {
        return subtitleUriMap;
    }

    public void setSubtitleUri(String methodKeyTag, String language, String uri) {
        subtitleUriMap.put(language, uri);
    }
}
