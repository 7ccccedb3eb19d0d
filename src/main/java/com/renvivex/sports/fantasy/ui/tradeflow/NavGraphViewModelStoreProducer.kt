/*
 * Returns the view model store of the lazily resolved back stack entry, so view models stored
 * there live as long as that entry.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProducer(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>
) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore = backStackEntryLazy.value.viewModelStore
}
