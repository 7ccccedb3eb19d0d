// Stand-in for Amazon Publisher Services (APS): com.amazon.device.ads.DTBAdUtil (not served by the registry).
package com.amazon.device.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class DTBAdUtil {
    private DTBAdUtil() {
    }

    /** A plain Ad Manager request builder; the stand-in has no bid targeting to add. */
    public static AdManagerAdRequest.Builder createAdManagerAdRequestBuilder(DTBAdResponse response) {
        return new AdManagerAdRequest.Builder();
    }
}
