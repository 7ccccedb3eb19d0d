/*
 * LeagueRule naming a position with its active minimum, active maximum and total maximum, all
 * nullable strings.
 */
package com.renvivex.sports.fantasy.data.league.rules

data class PositionRule(
        val name: String?,
        val minActive: String?,
        val maxActive: String?,
        val maxTotal: String?
) : LeagueRule
