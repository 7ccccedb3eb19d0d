/*
 * Holds the view model's qualified class name, used as the lazy map key for BindsModule's binding.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.twostart;

public final class TwoStartPitchersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.research.pitchers.twostart.TwoStartPitchersViewModel";
  static TwoStartPitchersViewModel keepFieldType;
}
