// Stand-in for Google Mobile Ads SDK: com.google.android.gms.ads.admanager.AdManagerAdRequest (not served by the registry).
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {
    }

    public static class Builder {
        private final AdManagerAdRequest request = new AdManagerAdRequest();

        public Builder() {
        }

        public Builder addCustomTargeting(String key, String value) {
            request.customTargeting.putString(key, value);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            request.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        /**
         * Hands out the builder's own request, so later builder calls still change it; the SDK
         * builds a fresh one.
         */
        public AdManagerAdRequest build() {
            return request;
        }
    }
}
