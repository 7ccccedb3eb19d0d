/*
 * Supplies the football home fragment's redirect target, returning the football nav graph's
 * research directions directly from the companion.
 */
package com.renvivex.sports.fantasy.ui.home

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.FootballNavGraphDirections

/** See [BaseballHomeFragmentDirections] for documentation. */
class FootballHomeFragmentDirections private constructor() {

    companion object {
        fun goToResearch(): NavDirections = FootballNavGraphDirections.goToResearch()
    }
}
