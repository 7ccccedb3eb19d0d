/*
 * Holds the nullable sport and league id for a draft-results filter request.
 */
package com.renvivex.sports.fantasy.repository.league

data class DraftResultsFilterRequest( val sport: String?,val leagueId: String?)
