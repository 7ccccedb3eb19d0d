/*
 * Looks up the back stack entry of the given navigation graph each time it is invoked.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class TradeAwayBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // Throws if that graph is not on the back stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
