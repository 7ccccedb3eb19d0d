/*
 * Single navigation action from the placeholder screen, forwarded to
 * PlaceholderNavGraphDirections; the class itself cannot be instantiated.
 */
package com.renvivex.sports.fantasy.ui.placeholder

import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.PlaceholderNavGraphDirections

class PlaceHolderFragmentDirections private constructor() {
    companion object {


        fun goToResearch(): NavDirections = PlaceholderNavGraphDirections.goToResearch()
    }
}
