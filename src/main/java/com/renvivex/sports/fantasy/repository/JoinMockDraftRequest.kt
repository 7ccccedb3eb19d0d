/*
 * Holds five nullable strings, and the pick slot is kept as text, not a number.
 */
package com.renvivex.sports.fantasy.repository

data class JoinMockDraftRequest(val sport: String?, val leagueId: String?, val mockDraftId: String?, val pickSlot: String?, val teamName: String?)
