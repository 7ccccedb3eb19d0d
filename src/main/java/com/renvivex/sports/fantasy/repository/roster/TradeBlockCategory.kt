/*
 * Pairs a trade block category abbreviation with its name, both nullable.
 */
package com.renvivex.sports.fantasy.repository.roster

data class TradeBlockCategory(
        val abbrev: String?,
        val name: String?
)
