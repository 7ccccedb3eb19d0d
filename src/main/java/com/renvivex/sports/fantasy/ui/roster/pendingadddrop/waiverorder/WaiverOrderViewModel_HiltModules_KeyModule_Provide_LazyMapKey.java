/*
 * Repeats WaiverOrderViewModel's fully qualified name as the lazy key for the key-set binding.
 * keepFieldType holds a typed reference to the class.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder;

public final class WaiverOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WaiverOrderViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder.WaiverOrderViewModel";
}
