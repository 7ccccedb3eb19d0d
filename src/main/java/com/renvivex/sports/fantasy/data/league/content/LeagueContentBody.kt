/*
 * Response body that adds one nullable Content item to ApiResponseBody.
 */
package com.renvivex.sports.fantasy.data.league.content

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.Content

class LeagueContentBody : ApiResponseBody() {
    var content: Content? = null
}
