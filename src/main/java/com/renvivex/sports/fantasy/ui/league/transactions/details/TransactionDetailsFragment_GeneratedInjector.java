/*
 * Declares the hook the dependency graph uses to inject TransactionDetailsFragment.
 */
package com.renvivex.sports.fantasy.ui.league.transactions.details;

public interface TransactionDetailsFragment_GeneratedInjector {
  void injectTransactionDetailsFragment(TransactionDetailsFragment transactionDetailsFragment);
}
