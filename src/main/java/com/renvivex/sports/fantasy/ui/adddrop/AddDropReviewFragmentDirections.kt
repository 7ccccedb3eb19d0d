/*
 * The navigation actions offered by the review screen; both delegate to the shared graph-level
 * actions and take no arguments.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.AddDropNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class AddDropReviewFragmentDirections private constructor() {
  companion object {
    public fun actionShowPlayerFragment(): NavDirections =
        AddDropNavGraphDirections.actionShowPlayerFragment()

    public fun actionShowWaiverOrder(): NavDirections =
        AddDropNavGraphDirections.actionShowWaiverOrder()
  }
}
