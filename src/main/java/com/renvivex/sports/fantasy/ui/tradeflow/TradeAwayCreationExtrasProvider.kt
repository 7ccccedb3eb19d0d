/*
 * Supplies view-model creation extras taken from a lazily resolved back stack entry.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class TradeAwayCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the entry on the first call.
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
