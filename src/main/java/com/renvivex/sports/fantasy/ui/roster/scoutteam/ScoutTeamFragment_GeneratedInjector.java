/*
 * Declares the one hook through which a ScoutTeamFragment receives its injected dependencies.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam;

public interface ScoutTeamFragment_GeneratedInjector {
  void injectScoutTeamFragment(ScoutTeamFragment scoutTeamFragment);
}
