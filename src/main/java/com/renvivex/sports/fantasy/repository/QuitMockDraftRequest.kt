/*
 * Identifies a mock draft by nullable sport, league and mockDraftId strings.
 */
package com.renvivex.sports.fantasy.repository

data class QuitMockDraftRequest(
    val sport: String?,
    val leagueId: String?,
    val mockDraftId: String?
)
