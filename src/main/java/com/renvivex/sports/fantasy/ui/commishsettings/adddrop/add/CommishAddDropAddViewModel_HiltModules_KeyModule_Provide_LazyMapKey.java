/*
 * Stores the key set's lazy map key string, which must equal CommishAddDropAddViewModel's fully
 * qualified class name.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add;

public final class CommishAddDropAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommishAddDropAddViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add.CommishAddDropAddViewModel";
}
