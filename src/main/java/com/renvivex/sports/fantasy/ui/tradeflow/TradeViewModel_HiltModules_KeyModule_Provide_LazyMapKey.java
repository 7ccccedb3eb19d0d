/*
 * Holds the name string of the key-set entry; it must equal TradeViewModel's fully qualified name.
 */
package com.renvivex.sports.fantasy.ui.tradeflow;

public final class TradeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TradeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.renvivex.sports.fantasy.ui.tradeflow.TradeViewModel";

}
