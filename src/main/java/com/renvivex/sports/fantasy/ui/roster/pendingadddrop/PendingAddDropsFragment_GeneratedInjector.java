/*
 * Declares how a PendingAddDropsFragment instance receives its injected dependencies.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop;

public interface PendingAddDropsFragment_GeneratedInjector {
  void injectPendingAddDropsFragment(PendingAddDropsFragment pendingAddDropsFragment);
}
