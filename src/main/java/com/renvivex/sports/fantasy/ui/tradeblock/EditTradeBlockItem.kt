/*
 * Holds one row of the trade block editing list. Every field except viewType has a default, so
 * each row sets only the values it needs.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPlayer
import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPosition

/**
 * comment and checked are var, so an existing row can change in place without a copy, and data
 * class equality includes them.
 */
data class EditTradeBlockItem(
    val viewType: Int,
    val header: Int = 0,
    val emptyMessage: Int = 0,
    var comment: String? = null,
    val offeredPlayer: TradeBlockPlayer? = null,
    val offeredPosition: TradeBlockPosition? = null,
    val neededPosition: TradeBlockPosition? = null,
    val neededCategory: TradeBlockCategory? = null,
    var checked: Boolean = false

)
