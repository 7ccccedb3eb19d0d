/*
 * Declares the single method Hilt calls to inject dependencies into a LeagueMessageThreadFragment
 * instance.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread;

public interface LeagueMessageThreadFragment_GeneratedInjector {
  void injectLeagueMessageThreadFragment(LeagueMessageThreadFragment leagueMessageThreadFragment);
}
