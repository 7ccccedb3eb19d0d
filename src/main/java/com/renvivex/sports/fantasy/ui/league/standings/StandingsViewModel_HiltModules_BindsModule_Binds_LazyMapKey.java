package com.renvivex.sports.fantasy.ui.league.standings;

/**
 * The lazy class key for {@link StandingsViewModel}.
 */
public final class StandingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the class type referenced. Matching uses the name string.
   */
  static StandingsViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name, or the key lookup fails.
   */
  public static String lazyClassKeyName =
      "com.renvivex.sports.fantasy.ui.league.standings.StandingsViewModel";
}
