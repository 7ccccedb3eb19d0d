// Stand-in for the Nimbus ads SDK: com.adsbynimbus.NimbusError (not served by the registry).
package com.adsbynimbus;

public class NimbusError extends Exception {
    public enum ErrorType {
        NO_BID,
        NETWORK_ERROR
    }

    public final ErrorType errorType;

    public NimbusError(ErrorType errorType, String message, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }
}
