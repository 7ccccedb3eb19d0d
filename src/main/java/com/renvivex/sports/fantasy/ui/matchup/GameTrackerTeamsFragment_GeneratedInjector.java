/*
 * Declares the hook a Hilt component implements to inject a GameTrackerTeamsFragment instance.
 */
package com.renvivex.sports.fantasy.ui.matchup;

public interface GameTrackerTeamsFragment_GeneratedInjector {
  void injectGameTrackerTeamsFragment(GameTrackerTeamsFragment gameTrackerTeamsFragment);
}
