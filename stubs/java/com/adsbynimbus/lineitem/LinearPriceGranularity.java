// Stand-in for the Nimbus ads SDK: com.adsbynimbus.lineitem.LinearPriceGranularity (not served by the registry).
package com.adsbynimbus.lineitem;

public class LinearPriceGranularity {
    public final int min;
    public final int max;
    public final int step;

    public LinearPriceGranularity(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }
}
