/*
 * A function object that always returns the Fragment it was given.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import androidx.fragment.app.Fragment

private class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
