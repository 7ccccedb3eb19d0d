/*
 * Declares the hook through which a component injects a TradeReviewFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.tradeflow;

public interface TradeReviewFragment_GeneratedInjector {
  void injectTradeReviewFragment(TradeReviewFragment tradeReviewFragment) ;
}
