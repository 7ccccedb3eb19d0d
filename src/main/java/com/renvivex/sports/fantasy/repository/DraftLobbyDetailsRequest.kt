/*
 * Holds nullable sport, league ID and mock draft ID for draft lobby details.
 */
package com.renvivex.sports.fantasy.repository

data class DraftLobbyDetailsRequest(
    val sport: String?,
    val leagueId: String?,
    val mockDraftId: String?
)
