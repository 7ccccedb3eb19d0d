/*
 * Models one pending trade with its state, vote data, offering side and a nullable list of
 * recipients.
 */
package com.renvivex.sports.fantasy.repository.roster

data class PendingTrade(
    val id: String?,
    val timestamp: String?,
    val state: String?,
    val vote_deadline: String?,
    val max_objections_allowed: String?,
    val votes: Vote?,
    val voted: String?,
    val offered_by: Offer?,
    val offered_to: List<Offer>?
)
