/*
 * Declares the hook through which a component injects a TeamInfoFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo;

public interface TeamInfoFragment_GeneratedInjector {
  void injectTeamInfoFragment(TeamInfoFragment teamInfoFragment) ;
}
