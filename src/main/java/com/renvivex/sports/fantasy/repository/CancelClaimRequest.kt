/*
 * Names a transaction by sport, league and transaction id, each of them nullable.
 */
package com.renvivex.sports.fantasy.repository

data class CancelClaimRequest(val sport: String?, val leagueId: String?, val transactionId: String?)
