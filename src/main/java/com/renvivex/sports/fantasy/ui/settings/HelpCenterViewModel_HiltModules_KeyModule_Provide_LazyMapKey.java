/*
 * Holds the name string of the key-set entry; it must equal HelpCenterViewModel's fully qualified
 * name.
 */
package com.renvivex.sports.fantasy.ui.settings;

public final class HelpCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HelpCenterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.settings.HelpCenterViewModel";

}
