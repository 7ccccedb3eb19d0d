/*
 * Declares the hook through which a component injects a TradeAwayFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.tradeflow;

public interface TradeAwayFragment_GeneratedInjector {
  void injectTradeAwayFragment(TradeAwayFragment tradeAwayFragment) ;
}
