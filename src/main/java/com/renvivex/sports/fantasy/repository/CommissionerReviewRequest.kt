/*
 * Carries sport, league, payload and transaction ID strings, all nullable, for commissioner
 * review.
 */
package com.renvivex.sports.fantasy.repository

data class CommissionerReviewRequest(
    val sport : String?,
    val leagueId: String?,
    val payload: String?,
    val transactionId: String?
)
