/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts;

public final class DepthChartsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.research.depthcharts.DepthChartsViewModel";

  // Keeps the view model type referenced.
  static DepthChartsViewModel keepFieldType;
}
