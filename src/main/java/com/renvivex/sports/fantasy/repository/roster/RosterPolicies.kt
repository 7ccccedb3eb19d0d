/*
 * Pairs an optional title with policy groups, empty when omitted.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterPolicies(
    val title: String? = null,
    val groups: List<RosterPolicyGroup>? = emptyList(),
)
