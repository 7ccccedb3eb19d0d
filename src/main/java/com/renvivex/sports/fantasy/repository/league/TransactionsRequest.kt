/*
 * Request for a league's transactions in a sport, narrowed by filter and team id.
 */
package com.renvivex.sports.fantasy.repository.league

data class TransactionsRequest(val sport: String?,
                               val leagueId: String?,
                               val filter: String?,
                               val teamId: String?)
