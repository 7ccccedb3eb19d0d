/*
 * Wraps a string-to-string dates map, empty by default, and exposes two of its keys.
 */
package com.renvivex.sports.fantasy.data.league.dates

import com.renvivex.sports.fantasy.data.ApiResponseBody

class DatesBody : ApiResponseBody() {
    var dates: Map<String, String> = mapOf()
    /**
     * Looked up on each read, so it is null whenever the key is absent.
     */
    val effectivePoint: String?
        get() = dates["effective_point"]
    val effectivePeriod: String?
        get() = dates["effective_period"]
}
