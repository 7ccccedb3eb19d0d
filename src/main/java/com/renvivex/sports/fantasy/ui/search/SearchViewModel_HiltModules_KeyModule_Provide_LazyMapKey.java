/*
 * Records SearchViewModel's fully qualified name as the string form of KeyModule's lazy class key.
 */
package com.renvivex.sports.fantasy.ui.search;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.search.SearchViewModel";

  static SearchViewModel keepFieldType;
}
