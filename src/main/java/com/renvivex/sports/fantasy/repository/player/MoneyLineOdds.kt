/*
 * Pairs odds with a selection id; both are nullable, and neither has a default.
 */
package com.renvivex.sports.fantasy.repository.player

data class MoneyLineOdds(
        val odds: String?,
        val selection_id: String?
)
