// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.dao.error;

/**
 * An error the player reports, with the exception behind it.
 */
public class AviaError {

    private final String message;
    private final Exception exception;

    public AviaError(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }

    public static class ThumbnailLoadError extends AviaError {
        public ThumbnailLoadError(String message, Exception exception) {
            super(message, exception);
        }
    }

    public static class ThumbnailGetError extends AviaError {
        public ThumbnailGetError(String message, Exception exception) {
            super(message, exception);
        }
    }
}
