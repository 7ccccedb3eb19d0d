/*
 * Declares the method the dependency graph calls to inject this player pool fragment.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsPlayerPoolFragment_GeneratedInjector {
  void injectDraftSettingsPlayerPoolFragment(DraftSettingsPlayerPoolFragment draftSettingsPlayerPoolFragment);
}
