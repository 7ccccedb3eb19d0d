/*
 * Holds waiver order, team count and remaining budget as nullable strings that default to null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class PendingAddDropsWaiverOrder(
    val order: String? = null,
    val num_teams: String? = null,
    val remaining_budget: String? = null
)
