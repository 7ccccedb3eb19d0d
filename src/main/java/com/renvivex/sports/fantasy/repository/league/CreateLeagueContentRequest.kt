/*
 * Bundles a sport, league id and payload for creating league content.
 */
package com.renvivex.sports.fantasy.repository.league

data class CreateLeagueContentRequest(val sport: String?, val leagueId: String?, val payload: String?)
