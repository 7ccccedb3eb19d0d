/*
 * Every field defaults to null, so this request can be built with no arguments at all.
 */
package com.renvivex.sports.fantasy.repository

data class ScoutTeamRequest(val sport: String? = null, val leagueId: String? = null, val timeFrame: String? = null, val statType: String? = null, val period: String? = null)
