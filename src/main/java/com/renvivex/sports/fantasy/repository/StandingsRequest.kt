/*
 * Holds only nullable sport and league identifiers as one immutable value.
 */
package com.renvivex.sports.fantasy.repository

data class StandingsRequest(val sport: String?, val leagueId: String?)
