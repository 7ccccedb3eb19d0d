/*
 * Declares the one hook through which a RosterNewsFragment receives its injected dependencies.
 */
package com.renvivex.sports.fantasy.ui.roster.rosternews;

public interface RosterNewsFragment_GeneratedInjector {
  void injectRosterNewsFragment(RosterNewsFragment rosterNewsFragment);
}
