/*
 * Records TradeTrackerViewModel's fully qualified name as the string form of KeyModule's lazy
 * class key.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker;

public final class TradeTrackerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewModel";

  static TradeTrackerViewModel keepFieldType;
}
