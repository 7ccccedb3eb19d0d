// Stand-in for the Nimbus ads SDK: com.adsbynimbus.lineitem.GoogleDynamicPrice (not served by the registry).
package com.adsbynimbus.lineitem;

import com.adsbynimbus.request.NimbusResponse;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class GoogleDynamicPrice {
    private GoogleDynamicPrice() {
    }

    /** The stand-in has no bid price to add to the request. */
    public static void applyDynamicPrice(AdManagerAdRequest.Builder builder, NimbusResponse response,
                                         LinearPriceMapping mapping) {
    }
}
