// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.player.resource_provider.dao;

import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;

/**
 * Resolves the resource a player plays.
 */
public interface AviaResourceProviderInterface {

    AviaBaseResourceConfiguration getResourceConfiguration();
}
