/*
 * Names a transaction, with direction as the only non-null field, beside a nullable payload.
 */
package com.renvivex.sports.fantasy.repository

data class ChangePendingClaimPriorityRequest(
    val sport: String?,
    val leagueId: String?,
    val transactionId: String?,
    val direction: Int,
    val payload: String?
)
