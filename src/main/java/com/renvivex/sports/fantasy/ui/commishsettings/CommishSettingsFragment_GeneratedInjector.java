/*
 * Declares the hook Hilt calls to inject a CommishSettingsFragment.
 */
package com.renvivex.sports.fantasy.ui.commishsettings;

public interface CommishSettingsFragment_GeneratedInjector {
  void injectCommishSettingsFragment(CommishSettingsFragment commishSettingsFragment);
}
