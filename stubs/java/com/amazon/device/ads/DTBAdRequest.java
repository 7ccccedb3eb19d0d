// Stand-in for Amazon Publisher Services (APS): com.amazon.device.ads.DTBAdRequest (not served by the registry).
// Never bids: every load reports a "no fill" failure.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class DTBAdRequest {
    private final DTBAdNetworkInfo networkInfo;
    private final Map<String, String> customTargets = new HashMap<>();
    private DTBAdSize[] sizes = new DTBAdSize[0];
    private boolean stopped;

    public DTBAdRequest() {
        this(null);
    }

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void putCustomTarget(String key, String value) {
        customTargets.put(key, value);
    }

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    /**
     * Sizes and custom targets are ignored. Calling stop() before the posted failure runs
     * suppresses it, and a new loadAd clears an earlier stop().
     */
    public void loadAd(DTBAdCallback callback) {
        stopped = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!stopped) {
                callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No fill"));
            }
        });
    }

    public void stop() {
        stopped = true;
    }
}
