// Stand-in for Google Mobile Ads SDK: com.google.android.gms.ads.MobileAds (not served by the registry).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    /** Nothing to start: the stand-in serves no ads. */
    public static void initialize(Context context) {
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }
}
