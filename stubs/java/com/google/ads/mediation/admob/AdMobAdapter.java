// Stand-in for Google Mobile Ads SDK: com.google.ads.mediation.admob.AdMobAdapter (not served by the registry).
// Only used as the key for network extras on an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
