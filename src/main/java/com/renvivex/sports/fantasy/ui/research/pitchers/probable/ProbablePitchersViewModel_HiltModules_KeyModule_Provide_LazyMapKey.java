/*
 * Holds the view model's qualified class name, which serves as the lazy map key for KeyModule's
 * key-set entry.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable;

public final class ProbablePitchersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.research.pitchers.probable.ProbablePitchersViewModel";
  static ProbablePitchersViewModel keepFieldType;
}
