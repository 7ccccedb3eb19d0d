/*
 * Header text, optimized flag and row items for the optimizer list.
 */
package com.renvivex.sports.fantasy.ui.lineupoptimizer

data class LineupOptimizerData(val headerText: String, val isLineupOptimized: Boolean, val items: List<LineupOptimizerItem>)
