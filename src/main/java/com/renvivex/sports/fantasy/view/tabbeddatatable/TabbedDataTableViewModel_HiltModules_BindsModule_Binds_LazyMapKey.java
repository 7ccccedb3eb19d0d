package com.renvivex.sports.fantasy.view.tabbeddatatable;

/**
 * The lazy map key for the Binds of
 *     {@link TabbedDataTableViewModel}.
 */
public final class TabbedDataTableViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TabbedDataTableViewModel keepFieldType;

  /**
   * Fully qualified class name, matched as a string instead of loading the class.
   */
  public static String lazyClassKeyName = 
      "com.renvivex.sports.fantasy.view.tabbeddatatable.TabbedDataTableViewModel";
}
