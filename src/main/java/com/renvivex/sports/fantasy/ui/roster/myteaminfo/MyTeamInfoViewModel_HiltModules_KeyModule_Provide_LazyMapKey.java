package com.renvivex.sports.fantasy.ui.roster.myteaminfo;

public final class MyTeamInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal MyTeamInfoViewModel's fully qualified name, since the map key is matched against
   * it.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.roster.myteaminfo.MyTeamInfoViewModel";

  // Keeps the view model type referenced for the lazy class key.
  static MyTeamInfoViewModel keepFieldType;
}
