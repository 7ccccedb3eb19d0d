/*
 * Declares the injection entry point that fills a StandingsOverallFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.league.standings;

public interface StandingsOverallFragment_GeneratedInjector {
  void injectStandingsOverallFragment(StandingsOverallFragment standingsOverallFragment);
}
