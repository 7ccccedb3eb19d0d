// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.dao;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values the app keeps with the player session for trackers to read.
 */
public class SessionData {

    private final Map<String, Object> customMetadata = new ConcurrentHashMap<>();

    public Object getCustomMetadata(String key) {
        return customMetadata.get(key);
    }

    public void setCustomMetadata(String key, Object value) {
        if (value == null) {
            customMetadata.remove(key);
        } else {
            customMetadata.put(key, value);
        }
    }
}
