/*
 * Holds the gambling partner data: the user's legal-state flag and its links.
 */
package com.renvivex.sports.fantasy.repository.player

data class GamblingPartner(
	val is_user_in_legal_state: String?,
	val links: GamblingPartnerLinks?
)
