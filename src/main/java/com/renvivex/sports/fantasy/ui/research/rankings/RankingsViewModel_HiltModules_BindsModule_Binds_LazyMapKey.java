/*
 * Keeps the class name that keys RankingsViewModel's binding in the lazy map as a string, beside a
 * field of that type.
 */
package com.renvivex.sports.fantasy.ui.research.rankings;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.research.rankings.RankingsViewModel";

  static RankingsViewModel keepFieldType;
}
