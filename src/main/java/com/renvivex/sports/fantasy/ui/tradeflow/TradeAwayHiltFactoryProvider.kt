/*
 * Builds a Hilt view-model factory for the fragment's activity, wrapping the default factory of a
 * lazily resolved back stack entry.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class TradeAwayHiltFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is not attached to an activity.
        return HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory,
        )
    }
}
