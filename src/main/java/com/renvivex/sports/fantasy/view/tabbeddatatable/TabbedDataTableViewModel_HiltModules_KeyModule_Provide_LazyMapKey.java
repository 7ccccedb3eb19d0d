package com.renvivex.sports.fantasy.view.tabbeddatatable;

/**
 * The lazy map key for the Provides of
 *     {@link TabbedDataTableViewModel}.
 */
public final class TabbedDataTableViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TabbedDataTableViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name; keys match as strings.
   */
  public static String lazyClassKeyName = 
      "com.renvivex.sports.fantasy.view.tabbeddatatable.TabbedDataTableViewModel";
}
