// Stand-in for the Nimbus ads SDK: com.adsbynimbus.request.NimbusResponse (not served by the registry).
// The stand-in never bids, so no response is ever handed out.
package com.adsbynimbus.request;

import com.adsbynimbus.openrtb.response.BidResponse;

public class NimbusResponse {
    public final BidResponse bid;

    NimbusResponse(BidResponse bid) {
        this.bid = bid;
    }
}
