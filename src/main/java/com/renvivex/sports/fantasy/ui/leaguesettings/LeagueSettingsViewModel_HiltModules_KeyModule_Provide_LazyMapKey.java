package com.renvivex.sports.fantasy.ui.leaguesettings;

/**
 * lazyClassKeyName must equal the class's full name, or lookups miss.
 */
public final class LeagueSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a reference to the key class type.
   */
  static LeagueSettingsViewModel keepFieldType;

  /**
   * The fully qualified name of the lazy class key.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsViewModel";
}
