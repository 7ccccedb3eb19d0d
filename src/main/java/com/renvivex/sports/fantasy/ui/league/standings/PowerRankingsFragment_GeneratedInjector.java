/*
 * Declares the injection entry point that fills a PowerRankingsFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.league.standings;

public interface PowerRankingsFragment_GeneratedInjector {
  void injectPowerRankingsFragment(PowerRankingsFragment powerRankingsFragment);
}
