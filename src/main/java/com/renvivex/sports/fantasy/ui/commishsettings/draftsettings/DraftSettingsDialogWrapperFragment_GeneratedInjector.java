/*
 * Declares the method the dependency graph calls to fill in this dialog wrapper fragment's
 * dependencies.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsDialogWrapperFragment_GeneratedInjector {
  void injectDraftSettingsDialogWrapperFragment(DraftSettingsDialogWrapperFragment draftSettingsDialogWrapperFragment);
}
