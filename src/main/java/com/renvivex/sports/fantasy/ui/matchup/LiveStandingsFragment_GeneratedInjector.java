/*
 * Declares the hook a Hilt component implements to inject a LiveStandingsFragment instance.
 */
package com.renvivex.sports.fantasy.ui.matchup;

public interface LiveStandingsFragment_GeneratedInjector {
  void injectLiveStandingsFragment(LiveStandingsFragment liveStandingsFragment);
}
