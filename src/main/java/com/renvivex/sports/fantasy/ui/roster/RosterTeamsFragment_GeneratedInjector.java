/*
 * An injector interface whose one method takes a RosterTeamsFragment, so that a Dagger component
 * implementing it can fill that fragment's injected members.
 */
package com.renvivex.sports.fantasy.ui.roster;

public interface RosterTeamsFragment_GeneratedInjector {
  void injectRosterTeamsFragment(RosterTeamsFragment rosterTeamsFragment);
}
