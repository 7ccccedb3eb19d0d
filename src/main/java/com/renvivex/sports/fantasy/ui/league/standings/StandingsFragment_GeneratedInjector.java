/*
 * Declares the injection entry point that fills a StandingsFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.league.standings;

public interface StandingsFragment_GeneratedInjector {
  void injectStandingsFragment(StandingsFragment standingsFragment);
}
