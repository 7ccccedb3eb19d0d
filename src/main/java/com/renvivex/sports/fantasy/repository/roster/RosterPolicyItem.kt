/*
 * Pairs an optional label with optional text; both default to null.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterPolicyItem(
    val label: String? = null,
    val text: String? = null
)
