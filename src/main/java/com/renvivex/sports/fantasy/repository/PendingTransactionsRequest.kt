/*
 * Pairs a nullable sport with a nullable league id, compared by value.
 */
package com.renvivex.sports.fantasy.repository

data class PendingTransactionsRequest(val sport: String?, val leagueId: String?)
