/*
 * The navigation actions reachable from the selection screen: one specific move to the review
 * screen, plus the two shared actions that the review screen also offers.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.AddDropNavGraphDirections
import com.renvivex.sports.fantasy.R

class AddDropSelectFragmentDirections private constructor() {
  companion object {
    /**
     * Sends only the action id, with no arguments, to the review screen.
     */
    public fun actionAddDropSelectFragmentToAddDropReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addDropSelectFragment_to_addDropReviewFragment)

    public fun actionShowPlayerFragment(): NavDirections =
        AddDropNavGraphDirections.actionShowPlayerFragment()

    public fun actionShowWaiverOrder(): NavDirections =
        AddDropNavGraphDirections.actionShowWaiverOrder()
  }
}
