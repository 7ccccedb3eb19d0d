/*
 * Holds the CommishSettingsViewModel class name that KeyModule's key-set entry uses as its lazy
 * key.
 */
package com.renvivex.sports.fantasy.ui.commishsettings;

public final class CommishSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommishSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.CommishSettingsViewModel";
}
