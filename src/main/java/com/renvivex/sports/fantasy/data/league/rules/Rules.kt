/*
 * Gathers a league's rule sections, each nullable, and derives two checks from the transactions
 * section: daily lineups and rolling locks.
 */
package com.renvivex.sports.fantasy.data.league.rules

import com.renvivex.sports.fantasy.data.common.CommonValue
import com.renvivex.sports.fantasy.data.common.Wildcard

class Rules {
    var scoring_system: ScoringSystem? = null
    var eligibility: Eligibility? = null
    var roster: Roster? = null
    var wildcards: List<Wildcard>? = emptyList()
    var player_pool: CommonValue? = null
    var transactions: Transactions? = null

    /**
     * True only when lineup_effective equals exactly "daily"; null transactions give false.
     */
    val isDailyLeague: Boolean
        get() = transactions != null && "daily" == transactions?.lineup_effective

    /**
     * True only when lineup_deadline exists and its valueAsString is exactly "game_time"; any
     * missing piece gives false.
     */
    fun hasRollingLocks(): Boolean {

        return transactions != null && transactions!!.lineup_deadline != null &&
                "game_time" == transactions?.lineup_deadline?.valueAsString
    }
}
