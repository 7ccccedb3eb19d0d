/*
 * Stores, as a string, the class name that keys PlayerStatsViewModel's key-set entry in the lazy
 * map, beside a field of that type.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerStatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.research.playerstats.PlayerStatsViewModel";

  static PlayerStatsViewModel keepFieldType;
}
