/*
 * Declares how a PendingAddDropsReorderFragment instance receives its injected dependencies.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop;

public interface PendingAddDropsReorderFragment_GeneratedInjector {
  void injectPendingAddDropsReorderFragment(PendingAddDropsReorderFragment pendingAddDropsReorderFragment);
}
