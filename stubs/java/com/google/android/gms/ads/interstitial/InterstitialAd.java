// Stand-in for Google Mobile Ads SDK: com.google.android.gms.ads.interstitial.InterstitialAd (not served by the registry).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Shows nothing and calls no callback; the SDK displays the ad here.
     */
    public void show(Activity activity) {
    }
}
