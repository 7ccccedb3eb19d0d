/*
 * Request parameters naming sport, league and content item, each of them nullable.
 */
package com.renvivex.sports.fantasy.repository.league

data class LeagueContentRequest(val sport: String?,
                                val leagueId: String?,
                                val contentId: String?)
