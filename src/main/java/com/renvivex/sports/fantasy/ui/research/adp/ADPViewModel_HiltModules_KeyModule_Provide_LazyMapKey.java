package com.renvivex.sports.fantasy.ui.research.adp;

public final class ADPViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Map key. It must equal ADPViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.research.adp.ADPViewModel";

  // Keeps the view model type referenced.
  static ADPViewModel keepFieldType;
}
