package com.renvivex.sports.fantasy.ui.home

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.BaseballNavGraphDirections

/**
 * Specialized [NavDirections] for the [BaseballHomeFragment].
 *
 * Forwards to the [BaseballNavGraphDirections] in the top-level package of the application.
 */
class BaseballHomeFragmentDirections private constructor() {

    companion object {
        /**
         * Returns the graph-level action unchanged, so this fragment navigates with the same
         * NavDirections the baseball graph defines.
         */
        fun goToResearch(): NavDirections = BaseballNavGraphDirections.goToResearch()
    }
}
