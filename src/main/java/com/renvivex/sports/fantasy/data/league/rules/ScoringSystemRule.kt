/*
 * LeagueRule pairing a nullable name with a nullable string value.
 */
package com.renvivex.sports.fantasy.data.league.rules

data class ScoringSystemRule(
        val name: String?,
        val value: String?
) : LeagueRule
