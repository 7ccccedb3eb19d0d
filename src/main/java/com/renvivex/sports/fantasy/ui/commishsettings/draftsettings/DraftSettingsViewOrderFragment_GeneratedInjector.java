/*
 * Declares the method the dependency graph calls to inject this view order fragment.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsViewOrderFragment_GeneratedInjector {
  void injectDraftSettingsViewOrderFragment(DraftSettingsViewOrderFragment draftSettingsViewOrderFragment);
}
