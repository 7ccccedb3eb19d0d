// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.track.dao;

import android.content.Context;

import com.galsavio.android.uvp.player.dao.UVPEvent;

import java.util.List;
import java.util.Map;

/**
 * A tracker that reports player events of the types it subscribes to.
 */
public interface TrackerInterface {

    void initialize(String playerId, Context context);

    /**
     * @return true when the event was handled
     */
    boolean send(UVPEvent event, Map<String, Object> parameterMap);

    List<Integer> getEventSubscriptions();

    void start();

    void stop();

    void unload();

    /**
     * @return true when send must be called on the main thread
     */
    boolean runInMainThread();
}
