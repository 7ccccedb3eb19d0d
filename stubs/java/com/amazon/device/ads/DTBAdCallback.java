// Stand-in for Amazon Publisher Services (APS): com.amazon.device.ads.DTBAdCallback (not served by the registry).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
