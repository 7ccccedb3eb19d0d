/*
 * Holds the CommishSettingsViewModel class name that BindsModule's map binding uses as its lazy
 * key.
 */
package com.renvivex.sports.fantasy.ui.commishsettings;

public final class CommishSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommishSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.CommishSettingsViewModel";
}
