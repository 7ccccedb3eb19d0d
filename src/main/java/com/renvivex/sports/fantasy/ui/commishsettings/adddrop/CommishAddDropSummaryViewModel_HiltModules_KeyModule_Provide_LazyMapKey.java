/*
 * Holds the lazy map key string for the key set binding; it must equal
 * CommishAddDropSummaryViewModel's fully qualified class name.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop;

public final class CommishAddDropSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommishAddDropSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropSummaryViewModel";
}
