/*
 * Holds the class name that keys the KeyModule set entry, plus a field typed to that view model
 * class.
 */
package com.renvivex.sports.fantasy.ui.createleague;

public final class CreateLeagueFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.renvivex.sports.fantasy.ui.createleague.CreateLeagueFlowViewModel";

  static CreateLeagueFlowViewModel keepFieldType;
}
