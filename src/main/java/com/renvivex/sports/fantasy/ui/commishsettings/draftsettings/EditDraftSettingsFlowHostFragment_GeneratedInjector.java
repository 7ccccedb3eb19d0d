/*
 * Declares the method the dependency graph calls to supply this flow host fragment's dependencies.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface EditDraftSettingsFlowHostFragment_GeneratedInjector {
  void injectEditDraftSettingsFlowHostFragment(EditDraftSettingsFlowHostFragment editDraftSettingsFlowHostFragment);
}
