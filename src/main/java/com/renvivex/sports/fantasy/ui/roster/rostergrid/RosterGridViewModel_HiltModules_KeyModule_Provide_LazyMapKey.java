/*
 * Holds the view model's fully qualified name, which serves as the string key for KeyModule's lazy
 * class-keyed key-set entry.
 */
package com.renvivex.sports.fantasy.ui.roster.rostergrid;

public final class RosterGridViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.roster.rostergrid.RosterGridViewModel";
  static RosterGridViewModel keepFieldType;
}
