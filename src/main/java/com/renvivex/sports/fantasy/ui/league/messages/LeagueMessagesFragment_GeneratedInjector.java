/*
 * A Hilt component implements this to inject LeagueMessagesFragment's members.
 */
package com.renvivex.sports.fantasy.ui.league.messages;

public interface LeagueMessagesFragment_GeneratedInjector {
  void injectLeagueMessagesFragment(LeagueMessagesFragment leagueMessagesFragment);
}
