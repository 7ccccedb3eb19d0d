/*
 * Holds the view model's fully qualified name as the string form of its lazy map key.
 * keepFieldType keeps a typed reference to the class.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop;

public final class PendingAddDropsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PendingAddDropsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.renvivex.sports.fantasy.ui.roster.pendingadddrop.PendingAddDropsViewModel";
}
