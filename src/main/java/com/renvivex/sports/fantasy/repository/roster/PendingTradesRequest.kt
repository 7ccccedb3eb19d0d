/*
 * Pairs a nullable sport and league id for fetching pending trades.
 */
package com.renvivex.sports.fantasy.repository.roster

data class PendingTradesRequest(val sport: String?, val leagueId: String?)
