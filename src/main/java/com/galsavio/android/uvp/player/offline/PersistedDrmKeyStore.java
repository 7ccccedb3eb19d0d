// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.offline;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * DRM data of downloaded videos by content id, kept Base64 encoded in a file per player. An entry
 * holds the DRM type (an int) followed by the licence uri (modified UTF-8).
 */
public final class PersistedDrmKeyStore {

    private static final PersistedDrmKeyStore instance = new PersistedDrmKeyStore();

    private Properties values = new Properties();

    private PersistedDrmKeyStore() {
    }

    public static PersistedDrmKeyStore getInstance() {
        return instance;
    }

    public synchronized void loadDataStore(String playerId, String filename) throws IOException {
        values.putAll(PersistedOfflineKeyStore.load(filename));
    }

    /**
     * @return the entry, or null when the key has none
     */
    public synchronized byte[] get(String key) {
        String value = values.getProperty(key);
        return value == null ? null : Base64.decode(value, Base64.DEFAULT);
    }

    public int getDrmType(byte[] data) throws IOException {
        return new DataInputStream(new ByteArrayInputStream(data)).readInt();
    }

    public String getDrmUri(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        in.readInt();
        return in.readUTF();
    }
}
