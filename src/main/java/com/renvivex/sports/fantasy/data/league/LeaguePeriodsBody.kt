/*
 * Response body listing lineup periods, starting as an empty list.
 */
package com.renvivex.sports.fantasy.data.league

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.roster.LineupPeriod

class LeaguePeriodsBody : ApiResponseBody() {
    var periods = listOf<LineupPeriod>()
}
