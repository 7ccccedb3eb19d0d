/*
 * Supplies two actions without arguments, one that shows the player screen and one that closes the
 * trade flow, and each wraps only its action id.
 */
package com.renvivex.sports.fantasy

import android.annotation.SuppressLint
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@SuppressLint("RestrictedApi")
class TradeFlowNavGraphDirections private constructor() {
  companion object {
    fun actionShowPlayerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_showPlayerFragment)

    fun actionCloseTradeFlow(): NavDirections = ActionOnlyNavDirections(R.id.action_close_trade_flow)
  }
}
