/*
 * Holds as a string the class name keying TrendsViewModel's key-set entry in the lazy map, beside
 * a field of that type.
 */
package com.renvivex.sports.fantasy.ui.research.trends;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrendsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.research.trends.TrendsViewModel";

  static TrendsViewModel keepFieldType;
}
