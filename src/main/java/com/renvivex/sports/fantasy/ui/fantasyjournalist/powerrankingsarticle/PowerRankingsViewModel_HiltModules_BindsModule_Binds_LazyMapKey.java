/*
 * Holds the PowerRankingsViewModel class name as the string for BindsModule's lazy map key.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle;

public final class PowerRankingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle.PowerRankingsViewModel";

  /**
   * This field is never read and only keeps a typed reference to the view model class.
   */
  @SuppressWarnings("unused")
  static PowerRankingsViewModel keepFieldType;
}
