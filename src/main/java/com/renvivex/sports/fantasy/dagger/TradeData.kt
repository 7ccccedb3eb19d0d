/*
 * Holds a mutable trade comment and trade context, both null until set.
 */
package com.renvivex.sports.fantasy.dagger

import com.renvivex.sports.fantasy.ui.trade.TradeContext

@Deprecated("move into viewmodel - do not persist")
data class TradeData(var comment: String? = null, var tradeContext: TradeContext? = null)
