/*
 * Holds sport, league and team keys, and data class equality compares all three.
 */
package com.renvivex.sports.fantasy.repository

data class GetAllowedTeamActionsRequest(val sport: String?, val leagueId: String?, val teamId: String?)
