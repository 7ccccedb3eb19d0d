/*
 * Declares the method the dependency graph calls to inject this order fragment.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsOrderFragment_GeneratedInjector {
  void injectDraftSettingsOrderFragment(DraftSettingsOrderFragment draftSettingsOrderFragment);
}
