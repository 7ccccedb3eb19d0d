// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.dao;

/**
 * The value of an error event (type 9). Error class 100 is a playback failure, on which live
 * streams are reloaded; 101 a failed load and 102 a warning, both from the PlayListManager.
 */
public class UVPError {

    private final int errorClass;
    private final String title;
    private final String message;
    private final Exception exception;

    public UVPError(int errorClass, String title, String message, Exception exception) {
        this.errorClass = errorClass;
        this.title = title;
        this.message = message;
        this.exception = exception;
    }

    public int getErrorClass() {
        return errorClass;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }
}
