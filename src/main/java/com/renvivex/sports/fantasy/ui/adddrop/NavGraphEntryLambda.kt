package com.renvivex.sports.fantasy.ui.adddrop

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

// Supplies the back stack entry of the nav graph that scopes the view model
class NavGraphEntryLambda(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * Throws unless the graph with this id is on the back stack when invoked.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
