// Stand-in for the Nimbus ads SDK: com.adsbynimbus.lineitem.LinearPriceMapping (not served by the registry).
package com.adsbynimbus.lineitem;

public class LinearPriceMapping {
    public final LinearPriceGranularity[] granularities;

    public LinearPriceMapping(LinearPriceGranularity... granularities) {
        this.granularities = granularities;
    }
}
