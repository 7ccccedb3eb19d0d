// Stand-in for Amazon Publisher Services (APS): com.amazon.device.ads.DTBAdResponse (not served by the registry).
// The stand-in never bids, so no response is ever handed out.
package com.amazon.device.ads;

public class DTBAdResponse {
    private final String bidId;

    DTBAdResponse(String bidId) {
        this.bidId = bidId;
    }

    public String getBidId() {
        return bidId;
    }
}
