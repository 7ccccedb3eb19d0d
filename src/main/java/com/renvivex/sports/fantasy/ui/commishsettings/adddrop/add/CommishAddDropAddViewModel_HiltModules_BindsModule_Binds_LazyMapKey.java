/*
 * Keeps the add view model's fully qualified class name as the lazy map key string, which must
 * match the real class name.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add;

public final class CommishAddDropAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommishAddDropAddViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add.CommishAddDropAddViewModel";
}
