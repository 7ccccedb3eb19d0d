package com.renvivex.sports.fantasy.ui.advice;

/**
 * The key string must equal AdviceViewModel's full name, so rename or move both together.
 */
public final class AdviceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AdviceViewModel keepFieldType;

  // Class name used as the lazy map key
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.advice.AdviceViewModel";
}
