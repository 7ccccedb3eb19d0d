/*
 * Declares the method the dependency graph calls to supply this update format fragment's
 * dependencies.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsUpdateFormatFragment_GeneratedInjector {
  void injectDraftSettingsUpdateFormatFragment(DraftSettingsUpdateFormatFragment draftSettingsUpdateFormatFragment);
}
