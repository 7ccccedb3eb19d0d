/*
 * Body returned by getLeagueRules; rules is null unless supplied, extending ApiResponseBody.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.rules.Rules

data class LeagueRulesBody(
    val rules: Rules? = null
) : ApiResponseBody()
