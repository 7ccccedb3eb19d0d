/*
 * An injector interface whose one method takes a KeeperSelectionFragment, so that a Dagger
 * component implementing it can fill that fragment's injected members.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection;

public interface KeeperSelectionFragment_GeneratedInjector {
  void injectKeeperSelectionFragment(KeeperSelectionFragment keeperSelectionFragment);
}
