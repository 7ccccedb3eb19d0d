/*
 * Declares the hook through which a component injects a TeamsAndManagersFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist;

public interface TeamsAndManagersFragment_GeneratedInjector {
  void injectTeamsAndManagersFragment(TeamsAndManagersFragment teamsAndManagersFragment) ;
}
