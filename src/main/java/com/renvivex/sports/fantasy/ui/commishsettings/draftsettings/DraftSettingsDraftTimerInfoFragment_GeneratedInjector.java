/*
 * Declares the method the dependency graph calls to supply this timer info fragment's
 * dependencies.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

public interface DraftSettingsDraftTimerInfoFragment_GeneratedInjector {
  void injectDraftSettingsDraftTimerInfoFragment(DraftSettingsDraftTimerInfoFragment draftSettingsDraftTimerInfoFragment);
}
