package com.renvivex.sports.fantasy.ui.commishsettings.teamselection;

/**
 * Holds the fully-qualified class name used as the lazy class key of the view model key binding.
 */
public final class CommishSettingsTeamsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, because the lazy key is matched by
   * this string.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishSettingsTeamsViewModel";

  static CommishSettingsTeamsViewModel keepFieldType;
}
