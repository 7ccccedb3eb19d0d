/*
 * Declares the hook through which a component injects a TradeForFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.tradeflow;

public interface TradeForFragment_GeneratedInjector {
  void injectTradeForFragment(TradeForFragment tradeForFragment) ;
}
