/*
 * Declares one members-injection method that supplies a RankingsFragment's dependencies from the
 * component.
 */
package com.renvivex.sports.fantasy.ui.research.rankings;

public interface RankingsFragment_GeneratedInjector {
  void injectRankingsFragment(RankingsFragment rankingsFragment);
}
