/*
 * Declares the hook a Hilt component implements to inject a ScoreboardFragment instance.
 */
package com.renvivex.sports.fantasy.ui.matchup;

public interface ScoreboardFragment_GeneratedInjector {
  void injectScoreboardFragment(ScoreboardFragment scoreboardFragment);
}
