/*
 * Declares the single method through which a ReviewPendingTradeFragment receives member injection.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending;

public interface ReviewPendingTradeFragment_GeneratedInjector {
  void injectReviewPendingTradeFragment(ReviewPendingTradeFragment reviewPendingTradeFragment);
}
