/*
 * Stores the lazy class key's name as a string, with a static field typed to AddDropViewModel.
 */
package com.renvivex.sports.fantasy.ui.adddrop;

public final class AddDropViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.adddrop.AddDropViewModel";

  static AddDropViewModel keepFieldType;
}
