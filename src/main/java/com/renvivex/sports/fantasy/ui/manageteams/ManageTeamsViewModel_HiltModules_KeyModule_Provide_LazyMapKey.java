/*
 * Pairs ManageTeamsViewModel's class name with a typed field, keying the KeyModule set entry by
 * string.
 */
package com.renvivex.sports.fantasy.ui.manageteams;

public final class ManageTeamsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ManageTeamsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsViewModel";
}
