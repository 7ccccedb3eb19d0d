/*
 * Declares the hook the dependency graph uses to inject LeagueSettingsFragment.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

public interface LeagueSettingsFragment_GeneratedInjector {
  void injectLeagueSettingsFragment(LeagueSettingsFragment leagueSettingsFragment);
}
