package com.renvivex.sports.fantasy.ui.lobby;

public final class LobbyFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type behind the lazy class key.
  static LobbyFlowViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.lobby.LobbyFlowViewModel";
}
