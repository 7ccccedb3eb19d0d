package com.renvivex.sports.fantasy.view.filters;

/**
 * The lazy map key for the Binds of
 *     {@link FilterSegmentedControllerViewModel}.
 */
public final class FilterSegmentedControllerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FilterSegmentedControllerViewModel keepFieldType;

  /**
   * Fully qualified class name, matched as a string instead of loading the class.
   */
  public static String lazyClassKeyName = 
      "com.renvivex.sports.fantasy.view.filters.FilterSegmentedControllerViewModel";
}
