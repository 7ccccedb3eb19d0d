/*
 * Records ReviewPendingTradeViewModel's fully qualified name as the string form of BindsModule's
 * lazy class key for its map binding.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending;

public final class ReviewPendingTradeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.roster.tradetracker.pending.ReviewPendingTradeViewModel";

  static ReviewPendingTradeViewModel keepFieldType;
}
