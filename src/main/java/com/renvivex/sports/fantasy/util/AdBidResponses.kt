/*
 * Pairs an Amazon and a Nimbus bid response; either may be null.
 */
package com.renvivex.sports.fantasy.util

import com.adsbynimbus.request.NimbusResponse
import com.amazon.device.ads.DTBAdResponse

data class AdBidResponses(val amazonBidResponse: DTBAdResponse?, val nimbusBidResponse: NimbusResponse?)
