/*
 * One optimizer row: an optional player, a benched flag, or a sticky header.
 */
package com.renvivex.sports.fantasy.ui.lineupoptimizer

import com.renvivex.sports.fantasy.data.common.Player

data class LineupOptimizerItem(val player: Player? = null, val wasBenched: Boolean = false, val isStickyHeader: Boolean = false)
