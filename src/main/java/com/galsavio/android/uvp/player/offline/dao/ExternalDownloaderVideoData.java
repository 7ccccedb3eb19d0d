// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.offline.dao;

import java.util.Map;

/**
 * What an outside downloader needs to download a video: DRM type and uri, content uri and type,
 * subtitle uris by language.
 */
public class ExternalDownloaderVideoData {

    private final int drmType;
    private final String drmUri;
    private final String contentUri;
    private final int contentType;
    private final Map<String, String> subtitleUriMap;

    public ExternalDownloaderVideoData(int drmType, String drmUri, String contentUri, int contentType, Map<String, String> subtitleUriMap) {
        this.drmType = drmType;
        this.drmUri = drmUri;
        this.contentUri = contentUri;
        this.contentType = contentType;
        this.subtitleUriMap = subtitleUriMap;
    }

    public int getDrmType() {
        return drmType;
    }

    public String getDrmUri() {
        return drmUri;
    }

    public String getContentUri() {
        return contentUri;
    }

    public int getContentType() {
        return contentType;
    }

    public Map<String, String> getSubtitleUriMap() {
        return subtitleUriMap;
    }
}
