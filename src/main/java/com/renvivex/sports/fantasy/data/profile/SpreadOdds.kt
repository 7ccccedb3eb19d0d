/*
 * Holds a spread value with its selection id and odds, all as nullable strings.
 */
package com.renvivex.sports.fantasy.data.profile

data class SpreadOdds(
		val spread: String? = null,
		val selection_id: String? = null,
		val odds: String? = null
)
