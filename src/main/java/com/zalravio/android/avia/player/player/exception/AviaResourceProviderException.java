// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.player.player.exception;

public class AviaResourceProviderException extends Exception {

    public AviaResourceProviderException(Exception cause) {
        super(cause);
    }
}
