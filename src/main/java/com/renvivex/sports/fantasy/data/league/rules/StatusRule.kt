/*
 * LeagueRule with a name and min and max bounds, all nullable strings.
 */
package com.renvivex.sports.fantasy.data.league.rules

data class StatusRule(
        val name: String?,
        val min: String?,
        val max: String?
) : LeagueRule
