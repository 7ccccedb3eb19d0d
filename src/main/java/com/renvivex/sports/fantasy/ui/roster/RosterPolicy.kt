/*
 * Pairs a title with up to two optional policy items.
 */
package com.renvivex.sports.fantasy.ui.roster

data class RosterPolicy(
    val title: String,
    val firstItem: RosterPolicyItem?,
    val secondItem: RosterPolicyItem?
)
