/*
 * Holds the drop view model's fully qualified class name as the lazy map key string, which must
 * match the class's actual name.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop;

public final class CommishAddDropDropViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommishAddDropDropViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop.CommishAddDropDropViewModel";
}
