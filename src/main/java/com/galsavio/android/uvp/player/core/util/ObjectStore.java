// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values the player keeps by key, e.g. "UVP.videoData_" + player id.
 */
public final class ObjectStore {

    private static final ObjectStore instance = new ObjectStore();

    private final Map<String, Object> store = new ConcurrentHashMap<>();

    private ObjectStore() {
    }

    public static ObjectStore getInstance() {
        return instance;
    }

    public Object get(String key) {
        return store.get(key);
    }

    /**
     * Storing null removes the key.
     */
    public void put(String key, Object value) {
        if (value == null) {
            store.remove(key);
        } else {
            store.put(key, value);
        }
    }

    public void remove(String key) {
        store.remove(key);
    }
}
