/*
 * Pairs a DataOrError of TradeBlockBody with a list of TradeBlockItem rows, kept together as one
 * value.
 */
package com.renvivex.sports.fantasy.model.tradeblock

import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockBody
import com.renvivex.sports.fantasy.repository.DataOrError

data class TradeBlockData(
    val tradeBlock: DataOrError<TradeBlockBody>,
    val items: List<TradeBlockItem>
) {
}
