/*
 * Holds the class name used as KeyModule's map key; it must equal DraftResultsViewModel's fully
 * qualified name.
 */
package com.renvivex.sports.fantasy.ui.league.draftresults;

public final class DraftResultsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DraftResultsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.league.draftresults.DraftResultsViewModel";
}
