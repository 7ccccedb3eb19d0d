// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.exception;

/**
 * The content to play could not be reached.
 */
public class PlaybackAssetAccessException extends Exception {

    public PlaybackAssetAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
