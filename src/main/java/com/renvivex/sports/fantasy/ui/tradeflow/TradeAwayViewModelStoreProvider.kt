/*
 * Supplies the view-model store of a lazily resolved back stack entry, so view models live as long
 * as that entry.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class TradeAwayViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
