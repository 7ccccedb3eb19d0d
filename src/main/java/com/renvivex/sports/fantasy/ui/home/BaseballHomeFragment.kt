package com.renvivex.sports.fantasy.ui.home

import androidx.fragment.app.Fragment
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host fragment for the top level baseball sport graph.
 *
 * This simple fragment acts as the host for the baseball nav graph and immediately redirects to
 * ResearchFragment.
 */
@AndroidEntryPoint(Fragment::class)
class BaseballHomeFragment : Hilt_BaseballHomeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prevent redirecting upon rotation / process death
        if (savedInstanceState == null) {
            // Runs only on a fresh creation; on restore the saved back stack already contains the
            // research destination, so navigating again would push a second copy.
            findNavController().safeNavigate(BaseballHomeFragmentDirections.goToResearch())
        }
    }
}
