// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.core;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;

/**
 * Reports the load failures of the players as error events (type 9).
 */
public final class PlayListManager {

    private static final PlayListManager instance = new PlayListManager();

    private PlayListManager() {
    }

    public static PlayListManager getInstance() {
        return instance;
    }

    /**
     * Resource providers are not kept by this core, so there is nothing to drop.
     */
    public void removeResourceProvider(String playerId) {
    }

    /**
     * Reports a failure that ends the load (error class 101).
     */
    public void setException(String playerId, String title, String message, Exception exception) {
        sendError(playerId, new UVPError(101, title, message, exception));
    }

    /**
     * Reports a failure the player may recover from (error class 102).
     */
    public void setWarning(String playerId, String title, String message, Exception exception) {
        sendError(playerId, new UVPError(102, title, message, exception));
    }

    private void sendError(String playerId, UVPError error) {
        UVPEvent event = new UVPEvent(playerId, 9);
        event.setValue(Util.getInternalMethodKeyTag(), error);
        Util.sendEventNotification(event);
    }
}
