/*
 * Holds nullable odds link strings for football and general player pages.
 */
package com.renvivex.sports.fantasy.repository.player

data class GamblingPartnerLinks(
	val football_playerpage_odds: String?,
	val playerpage_odds: String?
)
