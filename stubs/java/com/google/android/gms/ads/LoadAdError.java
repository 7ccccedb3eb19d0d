// Stand-in for Google Mobile Ads SDK: com.google.android.gms.ads.LoadAdError (not served by the registry).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
