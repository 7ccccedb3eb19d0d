/*
 * Builds navigation directions from the trade-away screen. The move to the review screen uses its
 * own action ID, while closing the flow and showing a player are delegated to the trade flow
 * graph's directions.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.TradeFlowNavGraphDirections

class TradeAwayFragmentDirections private constructor() {
  companion object {
    /**
     * CheckResult lets lint flag a call whose returned directions are dropped instead of being
     * passed to navigate.
     */
    @CheckResult
    fun actionTradeAwayFragmentToTradeReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tradeAwayFragment_to_tradeReviewFragment)

    @CheckResult
    fun actionCloseTradeFlow(): NavDirections = TradeFlowNavGraphDirections.actionCloseTradeFlow()

    @CheckResult
    fun actionShowPlayerFragment(): NavDirections =
        TradeFlowNavGraphDirections.actionShowPlayerFragment()
  }
}
