/*
 * Keeps the lazy class key's name as a string, next to a static field typed to
 * AddDropFlowViewModel.
 */
package com.renvivex.sports.fantasy.ui.adddrop;

public final class AddDropFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.adddrop.AddDropFlowViewModel";

  static AddDropFlowViewModel keepFieldType;
}
