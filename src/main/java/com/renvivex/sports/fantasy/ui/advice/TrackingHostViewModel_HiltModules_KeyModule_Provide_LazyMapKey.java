package com.renvivex.sports.fantasy.ui.advice;

/**
 * The key string must equal TrackingHostViewModel's full name, so rename or move both together.
 */
public final class TrackingHostViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TrackingHostViewModel keepFieldType;

  // Class name used as the lazy map key
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.advice.TrackingHostViewModel";
}
