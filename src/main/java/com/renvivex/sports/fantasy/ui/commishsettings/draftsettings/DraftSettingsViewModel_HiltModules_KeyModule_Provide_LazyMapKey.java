package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

/**
 * Holds the fully-qualified class name used as the lazy class key of the view model key binding.
 */
public final class DraftSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsViewModel";

  static DraftSettingsViewModel keepFieldType;
}
