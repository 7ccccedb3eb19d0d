/*
 * Holds DropPlayerViewModel's class name as the string key for the key-set binding.
 */
package com.renvivex.sports.fantasy.ui;

public final class DropPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DropPlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.DropPlayerViewModel";
}
