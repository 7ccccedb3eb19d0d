/*
 * Holds a titled group of label and text policy items, all nullable.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterPolicyGroup(
    val title: String? = null,
    val items: List<RosterPolicyItem>? = emptyList()
)
