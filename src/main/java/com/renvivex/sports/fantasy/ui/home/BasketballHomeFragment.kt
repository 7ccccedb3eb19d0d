package com.renvivex.sports.fantasy.ui.home

import androidx.fragment.app.Fragment
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host fragment for the top level basketball sport graph.
 *
 * This simple fragment acts as the host for the basketball nav graph and immediately redirects to
 * ResearchFragment.
 */
@AndroidEntryPoint(Fragment::class)
class BasketballHomeFragment : Hilt_BasketballHomeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prevent redirecting upon rotation / process death
        if (savedInstanceState == null) {
            // Navigates only when savedInstanceState is null; a restored back stack already holds
            // the research destination, and navigating again would add a duplicate entry.
            findNavController().safeNavigate(BasketballHomeFragmentDirections.goToResearch())
        }
    }
}
