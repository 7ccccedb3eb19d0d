// Stand-in for the Nimbus ads SDK: com.adsbynimbus.request.NimbusRequest (not served by the registry).
package com.adsbynimbus.request;

import com.adsbynimbus.openrtb.request.Format;

import java.util.HashMap;
import java.util.Map;

/**
 * Viewability and extended IDs are only stored; nothing here reads them back or sends them.
 */
public class NimbusRequest {
    public final String position;
    public final Format format;
    public final byte adPosition;
    private final Map<String, String> extendedIds = new HashMap<>();
    private String viewabilityPartner;
    private String viewabilityPartnerVersion;

    private NimbusRequest(String position, Format format, byte adPosition) {
        this.position = position;
        this.format = format;
        this.adPosition = adPosition;
    }

    public static NimbusRequest forBannerAd(String position, Format format, byte adPosition) {
        return new NimbusRequest(position, format, adPosition);
    }

    public void configureViewability(String partnerName, String partnerVersion) {
        viewabilityPartner = partnerName;
        viewabilityPartnerVersion = partnerVersion;
    }

    public void addExtendedId(String source, String id) {
        extendedIds.put(source, id);
    }
}
