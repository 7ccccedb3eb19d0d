/*
 * Declares the single method through which a PendingTradesFragment receives member injection.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending;

public interface PendingTradesFragment_GeneratedInjector {
  void injectPendingTradesFragment(PendingTradesFragment pendingTradesFragment);
}
