/*
 * One row of the trade-block editing list, whose kind is set by viewType; unused fields default to
 * 0, null or false. comment and checked are mutable so edits update the row in place.
 */
package com.renvivex.sports.fantasy.model.tradeblock

import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockCategory
import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPlayer
import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPosition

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
) {
}
