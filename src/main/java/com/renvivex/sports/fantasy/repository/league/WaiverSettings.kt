/*
 * All fields are nullable; the bid, budget and deadline values are strings, while order and team
 * count are integers.
 */
package com.renvivex.sports.fantasy.repository.league

data class WaiverSettings(
    val faab: String?,
    val order: Int?,
    val num_teams: Int?,
    val minimum_bid: String?,
    val budget_remaining: String?,
    val faab_deadline_display: String?
)
