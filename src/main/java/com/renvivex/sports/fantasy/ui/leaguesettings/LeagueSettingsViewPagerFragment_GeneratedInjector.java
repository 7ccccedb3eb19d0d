/*
 * Declares one method that takes a LeagueSettingsViewPagerFragment for injection, like the tab
 * fragment's injector.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings;

public interface LeagueSettingsViewPagerFragment_GeneratedInjector {
  void injectLeagueSettingsViewPagerFragment(
      LeagueSettingsViewPagerFragment leagueSettingsViewPagerFragment);
}
