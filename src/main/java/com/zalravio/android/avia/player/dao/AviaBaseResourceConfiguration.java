// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.dao;

/**
 * Configuration of the resource that a resource provider resolved for playback.
 */
public class AviaBaseResourceConfiguration {

    private final int id;
    private final boolean live;

    public AviaBaseResourceConfiguration(int id, boolean live) {
        this.id = id;
        this.live = live;
    }

    public int getId() {
        return id;
    }

    public boolean isLive() {
        return live;
    }
}
