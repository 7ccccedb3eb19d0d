/*
 * Records ReviewPendingTradeViewModel's fully qualified name as the string form of KeyModule's
 * lazy class key for its key-set entry.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending;

public final class ReviewPendingTradeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.roster.tradetracker.pending.ReviewPendingTradeViewModel";

  static ReviewPendingTradeViewModel keepFieldType;
}
