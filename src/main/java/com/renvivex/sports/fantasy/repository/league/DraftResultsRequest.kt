/*
 * Holds a sport, league, season and label; the last two match DraftResultsFilter's fields.
 */
package com.renvivex.sports.fantasy.repository.league

data class DraftResultsRequest(val sport: String?,val leagueId: String?, val season: String?, val label: String?)
