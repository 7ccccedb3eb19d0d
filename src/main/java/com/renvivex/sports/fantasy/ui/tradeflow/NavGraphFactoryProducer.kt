/*
 * Builds a Hilt view model factory from the fragment's activity and the back stack entry's default
 * factory, so view models scoped to that entry get Hilt injection.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryProducer(
    private val fragment: Fragment,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is detached, so invoke must run while it is
        // attached.
        val activity = fragment.requireActivity()
        val entry = backStackEntryLazy.value
        // Hilt factory wrapping the back stack entry's default factory
        return HiltViewModelFactory(activity, entry.defaultViewModelProviderFactory)
    }
}
