/*
 * Declares the method the dependency graph calls to supply this confirmation fragment's
 * dependencies.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsConfirmationFragment_GeneratedInjector {
  void injectDraftSettingsConfirmationFragment(DraftSettingsConfirmationFragment draftSettingsConfirmationFragment);
}
