// Stand-in for Google Mobile Ads SDK: com.google.android.gms.ads.FullScreenContentCallback (not served by the registry).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
