/*
 * Holds the CommishSettingsFlowViewModel class name that KeyModule's key-set entry uses as its
 * lazy key.
 */
package com.renvivex.sports.fantasy.ui.commishsettings;

public final class CommishSettingsFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommishSettingsFlowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.CommishSettingsFlowViewModel";
}
