/*
 * Immutable optimizer result whose defaults give empty lists, null texts and "0" for
 * lineup_optimized when arguments are omitted.
 */
package com.renvivex.sports.fantasy.data.lineupoptimizer

import com.renvivex.sports.fantasy.data.common.Player

data class LineupOptimizer(val moved_from_bench: List<String>? = listOf(), val header_text: String? = null,
                           val players: List<Player>? = listOf(), val lineup_optimized: String? = "0",
                           val payload: String? = null
)
