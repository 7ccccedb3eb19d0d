/*
 * Holds a game total with the over and under odds strings and their selection ids.
 */
package com.renvivex.sports.fantasy.data.profile

data class TotalOdds(
		val under_odds: String? = null,
		val selection_ids: OverUnderSelectionIds? = null,
		val total: String? = null,
		val over_odds: String? = null
)
