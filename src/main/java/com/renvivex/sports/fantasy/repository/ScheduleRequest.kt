/*
 * Holds nullable sport, league and team identifiers as one immutable value with generated
 * equality.
 */
package com.renvivex.sports.fantasy.repository

data class ScheduleRequest(val sport: String?, val leagueId: String?, val teamId: String?)
