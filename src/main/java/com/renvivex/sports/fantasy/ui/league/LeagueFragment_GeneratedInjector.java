/*
 * A Hilt component implements this to inject LeagueFragment's members.
 */
package com.renvivex.sports.fantasy.ui.league;

public interface LeagueFragment_GeneratedInjector {
  void injectLeagueFragment(LeagueFragment leagueFragment);
}
