/*
 * Request keyed by sport and league for fetching transaction type filters.
 */
package com.renvivex.sports.fantasy.repository.league

data class TransactionTypesFilterRequest(val sport: String?, val leagueId: String?)
