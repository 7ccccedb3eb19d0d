// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.event.dao;

import com.galsavio.android.uvp.player.dao.UVPEvent;

/**
 * Receives the player events of the types it subscribed to at the EventDistributor.
 */
public interface EventHandlerInterface {

    void onEvent(UVPEvent event);
}
