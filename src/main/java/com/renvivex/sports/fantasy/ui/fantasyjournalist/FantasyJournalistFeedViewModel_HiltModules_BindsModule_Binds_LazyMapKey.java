/*
 * Holds the view model's class name as the string for BindsModule's lazy map key.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist;

public final class FantasyJournalistFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistFeedViewModel";

  /**
   * This field is never read and only keeps a typed reference to the view model class.
   */
  @SuppressWarnings("unused")
  static FantasyJournalistFeedViewModel keepFieldType;
}
