// Stand-in for Amazon Publisher Services (APS): com.amazon.device.ads.AdRegistration (not served by the registry).
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;
    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static void useGeoLocation(boolean useGeoLocation) {
    }
}
