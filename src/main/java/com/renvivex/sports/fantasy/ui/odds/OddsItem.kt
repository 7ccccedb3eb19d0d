package com.renvivex.sports.fantasy.ui.odds

import com.renvivex.sports.fantasy.data.common.Player

/**
 * A table row holding a player or a sticky header title.
 */
data class OddsItem(
    val player: Player? = null,
    val stickyHeaderTitle: String? = null,
    val viewType: Int
)
