/*
 * Declares the hook the dependency graph uses to inject LeagueSettingsPageFragment.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

public interface LeagueSettingsPageFragment_GeneratedInjector {
  void injectLeagueSettingsPageFragment(LeagueSettingsPageFragment leagueSettingsPageFragment);
}
