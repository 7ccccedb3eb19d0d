/*
 * Holds the name string used as the lazy key of the binds map entry for TeamsAndManagersViewModel.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers;

public final class TeamsAndManagersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeamsAndManagersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersViewModel";

}
