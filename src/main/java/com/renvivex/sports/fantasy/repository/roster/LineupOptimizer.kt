/*
 * Lineup optimizer result holding bench moves, header text, players and a payload string;
 * lineup_optimized defaults to the string "0".
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.common.Player

data class LineupOptimizer(
        val moved_from_bench: List<String>? = emptyList(),
        val header_text: String? = null,
        val players: List<Player>? = emptyList(),
        val lineup_optimized: String? = "0",
        val payload: String? = null
)
