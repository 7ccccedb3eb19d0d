/*
 * Names one transaction by sport, league and transaction id, each of them nullable.
 */
package com.renvivex.sports.fantasy.repository.roster

data class DeleteAddDropRequest(
    val sport: String?,
    val leagueId: String?,
    val transactionId: String?
)
