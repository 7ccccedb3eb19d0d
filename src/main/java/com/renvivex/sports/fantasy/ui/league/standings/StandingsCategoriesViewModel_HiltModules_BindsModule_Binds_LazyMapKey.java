/*
 * Names StandingsCategoriesViewModel by string as a lazy class key, with a field typed to that
 * class.
 */
package com.renvivex.sports.fantasy.ui.league.standings;

/**
 * The lazy class key for {@link StandingsCategoriesViewModel}.
 */
public final class StandingsCategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StandingsCategoriesViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.renvivex.sports.fantasy.ui.league.standings.StandingsCategoriesViewModel";
}
