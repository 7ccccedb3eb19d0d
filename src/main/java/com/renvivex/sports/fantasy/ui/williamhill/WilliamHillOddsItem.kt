/*
 * One odds-list row, holding either a header title or a player.
 */
package com.renvivex.sports.fantasy.ui.williamhill

import com.renvivex.sports.fantasy.data.common.Player

data class WilliamHillOddsItem (
    val player: Player? = null,
    val stickyHeaderTitle: String? = null,
    val viewType : Int
)
