/*
 * Declares the hook a Hilt component implements to inject a GameTrackerFragment instance.
 */
package com.renvivex.sports.fantasy.ui.matchup;

public interface GameTrackerFragment_GeneratedInjector {
  void injectGameTrackerFragment(GameTrackerFragment gameTrackerFragment);
}
