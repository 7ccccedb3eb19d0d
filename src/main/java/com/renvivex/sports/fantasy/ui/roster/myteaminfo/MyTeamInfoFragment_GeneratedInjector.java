/*
 * An injector interface whose one method takes a MyTeamInfoFragment, so that a Dagger component
 * implementing it can fill that fragment's injected members.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo;

public interface MyTeamInfoFragment_GeneratedInjector {
  void injectMyTeamInfoFragment(MyTeamInfoFragment myTeamInfoFragment);
}
