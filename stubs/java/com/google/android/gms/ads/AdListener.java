// Stand-in for Google Mobile Ads SDK: com.google.android.gms.ads.AdListener (not served by the registry).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
