/*
 * Exposes the navigation actions reachable from the trade-for screen: a local action to the
 * trade-away screen, plus two actions forwarded to the trade flow graph's shared directions.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.TradeFlowNavGraphDirections

class TradeForFragmentDirections private constructor() {
  companion object {
    fun actionTradeForFragmentToTradeAwayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tradeForFragment_to_tradeAwayFragment)

    fun actionCloseTradeFlow(): NavDirections = TradeFlowNavGraphDirections.actionCloseTradeFlow()

    fun actionShowPlayerFragment(): NavDirections =
        TradeFlowNavGraphDirections.actionShowPlayerFragment()
  }
}
