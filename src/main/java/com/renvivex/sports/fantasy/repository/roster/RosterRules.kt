/*
 * Bundles roster limits, transaction settings and wildcard rules in mutable, nullable fields.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.league.rules.Roster
import com.renvivex.sports.fantasy.data.league.rules.Transactions

data class RosterRules (
    var rosters: Roster? = null,
    var transactions: Transactions? = null,
    var wildcards: List<WildcardRule>? = emptyList(),
)
