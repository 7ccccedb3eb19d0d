/*
 * LeagueRule giving a stat's category, name and value as nullable strings.
 */
package com.renvivex.sports.fantasy.data.league.rules

data class StatRule(
        val category : String?,
        val name : String?,
        val value : String?
) : LeagueRule
