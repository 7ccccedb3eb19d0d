/*
 * Holds MainViewModel's class name as the string key for the key-set binding.
 */
package com.renvivex.sports.fantasy.ui;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.MainViewModel";
}
