/*
 * Declares how a CommishReviewAddDropsFragment instance receives its injected dependencies from
 * the component.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview;

public interface CommishReviewAddDropsFragment_GeneratedInjector {
  void injectCommishReviewAddDropsFragment(
      CommishReviewAddDropsFragment commishReviewAddDropsFragment);
}
