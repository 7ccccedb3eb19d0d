// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.player.core.dao;

import com.zalravio.android.avia.common.ContentType;

/**
 * The stream a player loads: its uri and kind.
 */
public class AviaMediaAsset {

    private final String uri;
    private final ContentType contentType;

    public AviaMediaAsset(String uri, ContentType contentType) {
        this.uri = uri;
        this.contentType = contentType;
    }

    public String getUri() {
        return uri;
    }

    public ContentType getContentType() {
        return contentType;
    }
}
