/*
 * Declares the hook a Hilt component implements to inject a MatchupFragment instance.
 */
package com.renvivex.sports.fantasy.ui.matchup;

public interface MatchupFragment_GeneratedInjector {
  void injectMatchupFragment(MatchupFragment matchupFragment);
}
