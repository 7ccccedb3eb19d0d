/*
 * Wraps a back-stack entry's default ViewModel factory in a HiltViewModelFactory built from the
 * fragment's activity; requireActivity throws IllegalStateException if the fragment is not
 * attached to an activity.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryProvider(private val fragment: androidx.fragment.app.Fragment, private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(fragment.requireActivity(), backStackEntryDelegate.value.defaultViewModelProviderFactory)
}
