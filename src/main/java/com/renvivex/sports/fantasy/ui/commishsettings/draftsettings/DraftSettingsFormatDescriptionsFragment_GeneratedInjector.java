/*
 * Declares the single method through which the dependency graph injects this format descriptions
 * fragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsFormatDescriptionsFragment_GeneratedInjector {
  void injectDraftSettingsFormatDescriptionsFragment(DraftSettingsFormatDescriptionsFragment draftSettingsFormatDescriptionsFragment);
}
