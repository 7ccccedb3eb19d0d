package com.renvivex.sports.fantasy.view.filters;

/**
 * The lazy map key for the Provides of
 *     {@link FilterSegmentedControllerViewModel}.
 */
public final class FilterSegmentedControllerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FilterSegmentedControllerViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name; keys are matched as this string.
   */
  public static String lazyClassKeyName = 
      "com.renvivex.sports.fantasy.view.filters.FilterSegmentedControllerViewModel";
}
