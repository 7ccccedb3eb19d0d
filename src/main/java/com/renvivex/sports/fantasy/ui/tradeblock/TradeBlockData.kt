/*
 * Pairs a trade block result, which holds either data or an error, with its list of items.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.model.tradeblock.TradeBlockItem

import com.renvivex.sports.fantasy.repository.DataOrError

data class TradeBlockData(
    val tradeBlock: DataOrError<TradeBlockBody>,
    val items: List<TradeBlockItem>
)
