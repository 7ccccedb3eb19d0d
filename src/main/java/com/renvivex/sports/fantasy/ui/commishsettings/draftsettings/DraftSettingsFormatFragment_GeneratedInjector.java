/*
 * Declares the method the dependency graph calls to inject this format fragment.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsFormatFragment_GeneratedInjector {
  void injectDraftSettingsFormatFragment(DraftSettingsFormatFragment draftSettingsFormatFragment);
}
