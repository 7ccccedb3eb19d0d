// Stand-in for Google Mobile Ads SDK: com.google.android.gms.ads.AdRequest (not served by the registry).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected final Bundle customTargeting = new Bundle();
    protected final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    /**
     * This stub has no Builder, unlike the SDK, where requests are built through
     * AdRequest.Builder.
     */
    protected AdRequest() {
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }
}
