package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings;

/**
 * Holds the fully-qualified class name used as the lazy class key of the view model binding.
 */
public final class DraftSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, because the lazy key is matched by
   * this string.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.draftsettings.DraftSettingsViewModel";

  static DraftSettingsViewModel keepFieldType;
}
