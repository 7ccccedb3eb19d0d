/*
 * Declares one members-injection method that supplies a PlayerStatsFragment's dependencies from
 * the component.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats;

public interface PlayerStatsFragment_GeneratedInjector {
  void injectPlayerStatsFragment(PlayerStatsFragment playerStatsFragment);
}
