// Stand-in for Amazon Publisher Services (APS): com.amazon.device.ads.DTBAdNetwork (not served by the registry).
package com.amazon.device.ads;

public enum DTBAdNetwork {
    GOOGLE_AD_MANAGER
}
