package com.renvivex.sports.fantasy.ui.player;

public final class PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Map key. It must equal PlayerViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.player.PlayerViewModel";

  // Keeps the view model type referenced.
  static PlayerViewModel keepFieldType;
}
