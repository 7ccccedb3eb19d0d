/*
 * Supplies the default CreationExtras of a navigation back-stack entry, reading the entry from its
 * Lazy only when invoked rather than at construction.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
  override operator fun invoke(): CreationExtras = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
