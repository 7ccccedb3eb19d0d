/*
 * Supplies the basketball home fragment's redirect target, and the private constructor leaves the
 * companion as the only entry point.
 */
package com.renvivex.sports.fantasy.ui.home

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.BasketballNavGraphDirections

/** See [BaseballHomeFragmentDirections] for documentation. */
class BasketballHomeFragmentDirections private constructor() {

    companion object {
        fun goToResearch(): NavDirections = BasketballNavGraphDirections.goToResearch()
    }
}
