/*
 * Holds the class name used as BindsModule's map key; it must equal LeagueHomeViewModel's fully
 * qualified name.
 */
package com.renvivex.sports.fantasy.ui.league;

public final class LeagueHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LeagueHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.league.LeagueHomeViewModel";
}
