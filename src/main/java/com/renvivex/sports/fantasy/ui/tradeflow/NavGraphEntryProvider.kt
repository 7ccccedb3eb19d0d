/*
 * Finds the fragment's back-stack entry for navGraphId via its NavController; getBackStackEntry
 * throws IllegalArgumentException when that graph is absent from the stack.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProvider(private val fragment: androidx.fragment.app.Fragment, private val navGraphId: Int) : kotlin.jvm.functions.Function0<NavBackStackEntry> {
  override operator fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
