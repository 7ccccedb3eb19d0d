/*
 * Wraps optional player policies, which default to null when omitted.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterGlossary(
    val player_policies: RosterPolicies? = null
)
