/*
 * Holds one career row: stats as strings, plus year and team.
 */
package com.renvivex.sports.fantasy.repository.player

data class CareerStats(
	val stats: List<String>? = emptyList(),
	val year: String? = null,
	val team: String? = null,
)
