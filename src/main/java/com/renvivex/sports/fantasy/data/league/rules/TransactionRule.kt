/*
 * LeagueRule pairing a name with its value, both nullable strings.
 */
package com.renvivex.sports.fantasy.data.league.rules

data class TransactionRule(
        val name: String?,
        val value: String?
) : LeagueRule
