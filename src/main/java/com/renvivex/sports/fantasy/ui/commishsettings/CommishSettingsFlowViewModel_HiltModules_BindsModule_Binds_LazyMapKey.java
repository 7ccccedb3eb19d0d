/*
 * Holds the CommishSettingsFlowViewModel class name that BindsModule's map binding uses as its
 * lazy key.
 */
package com.renvivex.sports.fantasy.ui.commishsettings;

public final class CommishSettingsFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommishSettingsFlowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.CommishSettingsFlowViewModel";
}
