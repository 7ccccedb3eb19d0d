// Stand-in for the MoPub mediation adapter: com.mopub.mobileads.dfp.adapters.MoPubAdapter (not served by the registry).
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

public final class MoPubAdapter {
    public static final String ARG_PRIVACY_ICON_SIZE_DP = "privacy_icon_size_dp";

    public static final class BundleBuilder {
        private int privacyIconSizeDp;

        public BundleBuilder setPrivacyIconSize(int sizeDp) {
            privacyIconSizeDp = sizeDp;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_PRIVACY_ICON_SIZE_DP, privacyIconSizeDp);
            return bundle;
        }
    }
}
