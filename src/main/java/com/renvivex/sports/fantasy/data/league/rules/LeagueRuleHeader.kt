/*
 * LeagueRule entry made of an integer type and an optional title.
 */
package com.renvivex.sports.fantasy.data.league.rules

data class LeagueRuleHeader(
        val type: Int,
        val title: String? = null
) : LeagueRule
