/*
 * Holds the view model's qualified class name, which keys KeyModule's lazy key-set entry.
 */
package com.renvivex.sports.fantasy.ui.research.playernews;

public final class PlayerNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.research.playernews.PlayerNewsViewModel";
  static PlayerNewsViewModel keepFieldType;
}
