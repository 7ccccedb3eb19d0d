/*
 * An injector interface whose one method takes a RosterFragment, so that a Dagger component
 * implementing it can fill that fragment's injected members.
 */
package com.renvivex.sports.fantasy.ui.roster;

public interface RosterFragment_GeneratedInjector {
  void injectRosterFragment(RosterFragment rosterFragment);
}
