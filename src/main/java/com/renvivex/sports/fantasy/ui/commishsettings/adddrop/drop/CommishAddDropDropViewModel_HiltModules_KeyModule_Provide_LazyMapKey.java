/*
 * Holds the lazy map key string for the key set binding; it must equal
 * CommishAddDropDropViewModel's fully qualified class name.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop;

public final class CommishAddDropDropViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CommishAddDropDropViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop.CommishAddDropDropViewModel";
}
