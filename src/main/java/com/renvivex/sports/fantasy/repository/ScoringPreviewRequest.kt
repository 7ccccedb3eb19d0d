/*
 * Groups nullable sport, league, period and matchup identifiers into one immutable value.
 */
package com.renvivex.sports.fantasy.repository

data class ScoringPreviewRequest(val sport: String?, val leagueId: String?, val period: String?, val matchupId: String?)
