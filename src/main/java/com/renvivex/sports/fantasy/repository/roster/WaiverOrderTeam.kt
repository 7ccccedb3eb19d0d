/*
 * Holds one team's place in the waiver order, with its owners and remaining budget.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.league.Owner

/**
 * Budget, order and vacancy are strings, so callers must parse them and handle null.
 */
data class WaiverOrderTeam(
    val long_abbr: String? = null,
    val abbr: String? = null,
    val division: String? = null,
    val name: String? = null,
    val short_name: String? = null,
    val logo: String? = null,
    val id: String? = null,
    val owners: List<Owner>? = emptyList(),
    val budget_remaining: String? = null,
    val order: String? = null,
    val is_vacant: String? = null
)
