/*
 * Gives the review screen only the flow-wide close and show-player actions, both forwarded
 * unchanged to the trade flow graph's directions.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.TradeFlowNavGraphDirections

class TradeReviewFragmentDirections private constructor() {
  companion object {
    fun actionCloseTradeFlow(): NavDirections = TradeFlowNavGraphDirections.actionCloseTradeFlow()

    fun actionShowPlayerFragment(): NavDirections =
        TradeFlowNavGraphDirections.actionShowPlayerFragment()
  }
}
