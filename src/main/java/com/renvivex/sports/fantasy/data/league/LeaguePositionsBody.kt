/*
 * Adds a nullable list of position strings to the shared API response body.
 */
package com.renvivex.sports.fantasy.data.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

class LeaguePositionsBody : ApiResponseBody() {
    var positions: List<String>? = null
}
