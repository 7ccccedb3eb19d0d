/*
 * Declares the single method through which the dependency graph injects this team selection
 * fragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.editlineup;

public interface CommishEditLineupTeamSelectionFragment_GeneratedInjector {
  void injectCommishEditLineupTeamSelectionFragment(CommishEditLineupTeamSelectionFragment commishEditLineupTeamSelectionFragment);
}
