/*
 * Lets the dependency graph inject members into a CommishAddDropTeamSelectionFragment instance
 * passed to it.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop;

public interface CommishAddDropTeamSelectionFragment_GeneratedInjector {
  void injectCommishAddDropTeamSelectionFragment(
      CommishAddDropTeamSelectionFragment commishAddDropTeamSelectionFragment);
}
