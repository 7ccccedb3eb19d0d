/*
 * Holds sport, league id and name for a search; each may be null.
 */
package com.renvivex.sports.fantasy.repository

data class SearchRequest(val sport: String?, val leagueId: String?, val name: String?)
