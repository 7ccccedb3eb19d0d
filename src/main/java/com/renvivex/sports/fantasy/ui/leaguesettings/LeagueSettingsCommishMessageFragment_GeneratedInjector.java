/*
 * Declares the hook the dependency graph uses to inject LeagueSettingsCommishMessageFragment.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

public interface LeagueSettingsCommishMessageFragment_GeneratedInjector {
  void injectLeagueSettingsCommishMessageFragment(
      LeagueSettingsCommishMessageFragment leagueSettingsCommishMessageFragment);
}
