/*
 * Wraps an optional league message feed as an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.ui.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LeagueFeedBody(
    val feed: LeagueMessages? = null

) : ApiResponseBody() {

}
