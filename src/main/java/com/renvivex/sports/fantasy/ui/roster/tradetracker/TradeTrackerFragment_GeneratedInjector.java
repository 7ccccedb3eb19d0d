/*
 * Declares the single method through which a TradeTrackerFragment receives member injection.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker;

public interface TradeTrackerFragment_GeneratedInjector {
  void injectTradeTrackerFragment(TradeTrackerFragment tradeTrackerFragment);
}
