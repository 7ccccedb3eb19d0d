/*
 * Declares one method that takes a LeagueSettingsTabFragment for injection.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

public interface LeagueSettingsTabFragment_GeneratedInjector {
  void injectLeagueSettingsTabFragment(LeagueSettingsTabFragment leagueSettingsTabFragment);
}
