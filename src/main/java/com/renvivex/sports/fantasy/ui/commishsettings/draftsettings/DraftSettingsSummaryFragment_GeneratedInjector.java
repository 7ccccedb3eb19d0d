/*
 * Declares the method the dependency graph calls to inject this summary fragment.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsSummaryFragment_GeneratedInjector {
  void injectDraftSettingsSummaryFragment(DraftSettingsSummaryFragment draftSettingsSummaryFragment);
}
