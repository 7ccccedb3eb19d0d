/*
 * Gives the transactions screen a navigation action to the transaction details screen; the action
 * carries no arguments.
 */
package com.renvivex.sports.fantasy.ui.league.transactions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

class TransactionsFragmentDirections private constructor() {
  companion object {
    fun actionGoToTransactionDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goTo_transactionDetailsFragment)
  }
}
