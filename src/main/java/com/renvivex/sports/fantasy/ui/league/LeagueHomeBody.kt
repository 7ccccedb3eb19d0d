/*
 * Wraps the optional league home root as an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.ui.league

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LeagueHomeBody(
    val league_home: LeagueHomeRoot? = null
) : ApiResponseBody() {

}
