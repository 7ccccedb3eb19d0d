/*
 * Pairs a team with an opponent within one sport and league, and all four fields are nullable.
 */
package com.renvivex.sports.fantasy.repository

data class SeriesHistoryRequest(val sport: String?, val leagueId: String?, val teamId: String?, val opponentId: String?)
