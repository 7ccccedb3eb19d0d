/*
 * Repeats the view model's fully qualified name as the lazy key for the key-set binding.
 * keepFieldType holds a typed reference to the class.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop;

public final class PendingAddDropsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PendingAddDropsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.renvivex.sports.fantasy.ui.roster.pendingadddrop.PendingAddDropsViewModel";
}
