// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.offline;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Content uris of downloaded videos by content id, kept in a file per player. The file is read by
 * loadDataStore, and every put writes it back.
 */
public final class PersistedOfflineKeyStore {

    private static final PersistedOfflineKeyStore instance = new PersistedOfflineKeyStore();

    private Properties values = new Properties();

    private final Map<String, Properties> stores = new HashMap<>();

    /**
     * A stored value.
     */
    public static class Value {

        private final String value;

        public Value(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private PersistedOfflineKeyStore() {
    }

    public static PersistedOfflineKeyStore getInstance() {
        return instance;
    }

    public synchronized void loadDataStore(String playerId, String filename) throws IOException {
        Properties loaded = load(filename);
        stores.put(filename, loaded);
        values.putAll(loaded);
    }

    public synchronized void put(String filename, String key, String value) throws IOException {
        Properties store = stores.get(filename);
        if (store == null) {
            store = load(filename);
            stores.put(filename, store);
        }
        store.setProperty(key, value);
        values.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(filename)) {
            store.store(out, null);
        }
    }

    /**
     * @return the stored value, or null when the key has none
     */
    public synchronized Value get(String key) {
        String value = values.getProperty(key);
        return value == null ? null : new Value(value);
    }

    /**
     * @return the file's entries, none when there is no file yet
     */
    static Properties load(String filename) throws IOException {
        Properties properties = new Properties();
        File file = new File(filename);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
        return properties;
    }
}
