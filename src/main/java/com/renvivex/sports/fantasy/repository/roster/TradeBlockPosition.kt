/*
 * Describes a roster position by its abbreviation, label and short abbreviation, each nullable.
 */
package com.renvivex.sports.fantasy.repository.roster

data class TradeBlockPosition(
    val abbrev: String?,
    val label: String?,
    val short_abbrev: String?
)
