/*
 * Response body that adds one nullable Feed to ApiResponseBody.
 */
package com.renvivex.sports.fantasy.data.league.feed

import com.renvivex.sports.fantasy.data.ApiResponseBody

class LeagueFeedBody : ApiResponseBody() {
    var feed: Feed? = null
}
