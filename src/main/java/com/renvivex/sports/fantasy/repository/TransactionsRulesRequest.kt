/*
 * Groups a nullable sport and league ID into one value; data class equality compares both fields.
 */
package com.renvivex.sports.fantasy.repository

data class TransactionsRulesRequest(
    val sport: String?,
    val leagueId: String?
)
