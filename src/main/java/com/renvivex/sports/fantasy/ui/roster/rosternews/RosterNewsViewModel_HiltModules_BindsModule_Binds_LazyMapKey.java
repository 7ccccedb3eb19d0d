/*
 * Holds the view model's fully qualified name, which serves as the string key for BindsModule's
 * lazy class-keyed map entry.
 */
package com.renvivex.sports.fantasy.ui.roster.rosternews;

public final class RosterNewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.roster.rosternews.RosterNewsViewModel";
  static RosterNewsViewModel keepFieldType;
}
