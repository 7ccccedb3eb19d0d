package com.renvivex.sports.fantasy.ui.roster;

public final class RosterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal RosterViewModel's fully qualified name, since the map key is matched against this
   * string.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.roster.RosterViewModel";

  // Keeps the view model type referenced for the lazy class key.
  static RosterViewModel keepFieldType;
}
