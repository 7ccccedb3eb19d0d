/*
 * Holds three nullable string keys, and copy() can change one while keeping the rest.
 */
package com.renvivex.sports.fantasy.repository

data class GetTeamsRequest(val sport: String?, val leagueId: String?, val teamId: String?)
