// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.config;

import com.galsavio.android.uvp.player.config.dao.Module;

/**
 * Gives the modules of the player configuration.
 */
public final class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * No player configuration is fetched by this core, so no module is found.
     *
     * @return the module, or null
     */
    public Module getModuleByName(String configId, String name) {
        return null;
    }
}
