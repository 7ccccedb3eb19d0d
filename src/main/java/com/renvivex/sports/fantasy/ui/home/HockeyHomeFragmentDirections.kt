/*
 * Provides the hockey home fragment's research redirect by delegating to the hockey nav graph's
 * own research directions.
 */
package com.renvivex.sports.fantasy.ui.home

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.HockeyNavGraphDirections

/** See [BaseballHomeFragmentDirections] for documentation. */
class HockeyHomeFragmentDirections private constructor() {

    companion object {
        fun goToResearch(): NavDirections = HockeyNavGraphDirections.goToResearch()
    }
}
