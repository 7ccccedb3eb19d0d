/*
 * Returns a back-stack entry's ViewModelStore, so ViewModels kept there share that entry's
 * lifetime; the Lazy entry is read only when invoked.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
  override operator fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
