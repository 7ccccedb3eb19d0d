/*
 * Holds the sport and league identifiers, both nullable, for a journalist feed request.
 */
package com.renvivex.sports.fantasy.ui.league

data class FantasyJournalistFeedRequest(

    val sport: String?,
    val leagueId: String?
)
