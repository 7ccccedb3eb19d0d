/*
 * Carries sport, league id and sort value for a commish review request.
 */
package com.renvivex.sports.fantasy.repository.roster

/**
 * No field has a default, so each one must be passed, even as null.
 */
data class PendingAddDropsForCommishReviewRequest (
    val sport: String?,
    val leagueId: String?,
    val sortValue: String?
)
