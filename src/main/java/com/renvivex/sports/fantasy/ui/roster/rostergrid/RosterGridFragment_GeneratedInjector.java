/*
 * Declares the one hook through which a RosterGridFragment receives its injected dependencies.
 */
package com.renvivex.sports.fantasy.ui.roster.rostergrid;

public interface RosterGridFragment_GeneratedInjector {
  void injectRosterGridFragment(RosterGridFragment rosterGridFragment);
}
