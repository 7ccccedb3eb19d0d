package com.renvivex.sports.fantasy.ui.roster.keeperselection;

public final class KeeperSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal KeeperSelectionViewModel's fully qualified name, since the map key is matched
   * against it.
   */
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.roster.keeperselection.KeeperSelectionViewModel";

  // Keeps the view model type referenced for the lazy class key.
  static KeeperSelectionViewModel keepFieldType;
}
