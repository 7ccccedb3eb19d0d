/*
 * Hands out the default creation extras of a back stack entry. The entry is resolved by the Lazy
 * on first call, not at construction.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphExtrasProducer(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>
) : (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        return backStackEntryLazy.value.defaultViewModelCreationExtras
    }
}
