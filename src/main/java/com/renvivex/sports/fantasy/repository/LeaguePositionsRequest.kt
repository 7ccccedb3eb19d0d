/*
 * Holds nullable sport and league ids for a league positions request.
 */
package com.renvivex.sports.fantasy.repository

data class LeaguePositionsRequest(val sport: String?, val leagueId: String?)
