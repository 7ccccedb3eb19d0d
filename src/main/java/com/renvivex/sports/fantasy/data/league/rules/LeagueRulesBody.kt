/*
 * Data-class response body whose only constructor value is nullable Rules, defaulting to null.
 */
package com.renvivex.sports.fantasy.data.league.rules

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class LeagueRulesBody(
        val rules : Rules? = null

) : ApiResponseBody()
