// Stand-in for the Nimbus ads SDK: com.adsbynimbus.openrtb.response.BidResponse (not served by the registry).
package com.adsbynimbus.openrtb.response;

public class BidResponse {
    public final String network;

    public BidResponse(String network) {
        this.network = network;
    }
}
