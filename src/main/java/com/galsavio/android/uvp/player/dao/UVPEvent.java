// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

/**
 * A player event: its type and sub type, an optional value, and the player's video data when the
 * event was made (null when the player has none).
 */
public class UVPEvent {

    private final String playerId;
    private final int type;
    private final int subType;
    private final VideoData snapshot;
    private Object value;

    public UVPEvent(String playerId, int type) {
        this(playerId, type, 0);
    }

    public UVPEvent(String playerId, int type, int subType) {
        this.playerId = playerId;
        this.type = type;
        this.subType = subType;
        this.snapshot = Util.getVideoData(playerId);
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public VideoData getSnapshot() {
        return snapshot;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(String methodKeyTag, Object value) {
        this.value = value;
    }

    /**
     * @return the value of an error event, else null
     */
    public UVPError getError() {
        return value instanceof UVPError ? (UVPError) value : null;
    }
}
