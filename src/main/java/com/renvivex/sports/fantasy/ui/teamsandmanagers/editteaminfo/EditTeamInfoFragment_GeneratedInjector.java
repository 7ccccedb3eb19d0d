/*
 * Declares the hook through which a component injects an EditTeamInfoFragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.editteaminfo;

public interface EditTeamInfoFragment_GeneratedInjector {
  void injectEditTeamInfoFragment(EditTeamInfoFragment editTeamInfoFragment) ;
}
