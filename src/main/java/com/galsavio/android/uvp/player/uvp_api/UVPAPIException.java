// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.uvp_api;

/**
 * A player API call that could not be answered, e.g. for an unknown player id.
 */
public class UVPAPIException extends Exception {

    public UVPAPIException(String message) {
        super(message);
    }
}
