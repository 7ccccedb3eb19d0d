/*
 * Pairs GameTrackerViewModel's class name with a typed field, keying the BindsModule map entry by
 * string.
 */
package com.renvivex.sports.fantasy.ui.matchup;

public final class GameTrackerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GameTrackerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.matchup.GameTrackerViewModel";
}
