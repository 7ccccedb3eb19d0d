package com.renvivex.sports.fantasy.ui.league.transactions;

/**
 * The lazy class key for {@link TransactionsViewModel}.
 */
public final class TransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the class type referenced. Matching uses the name string.
   */
  static TransactionsViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name, or the key lookup fails.
   */
  public static String lazyClassKeyName =
      "com.renvivex.sports.fantasy.ui.league.transactions.TransactionsViewModel";
}
