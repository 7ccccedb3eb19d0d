/*
 * Returns the back stack entry of the navigation graph navGraphId. It looks the entry up through
 * the fragment's NavController on every call.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProducer(
    private val fragment: Fragment,
    private val navGraphId: Int
) : (() -> NavBackStackEntry) {

    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws if no entry for navGraphId is on the back stack, so call this
        // only while that graph is shown.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
