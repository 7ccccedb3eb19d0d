// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.dao;

/**
 * DRM scheme and licence uri of a video.
 */
public class Drm {

    private int type;
    private String uri;

    public int getType() {
        return type;
    }

    public void setType(String methodKeyTag, int type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String methodKeyTag, String uri) {
        this.uri = uri;
    }
}
