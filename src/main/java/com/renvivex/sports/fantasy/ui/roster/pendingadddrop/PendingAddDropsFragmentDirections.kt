/*
 * Gives one NavDirections factory per navigation action id. None of these actions take arguments,
 * so each factory wraps only its id in ActionOnlyNavDirections. The private constructor leaves the
 * companion functions as the only entry point.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.R

class PendingAddDropsFragmentDirections private constructor() {
  companion object {
    fun actionPendingAddDropsToWaiverOrder(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pendingAddDrops_to_waiverOrder)

    fun actionPendingAddDropsToReorderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pendingAddDrops_to_reorderFragment)

    fun actionPendingAddDropsToCommishReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pendingAddDrops_to_commishReview)

    fun actionAddDropSelect(): NavDirections = ActionOnlyNavDirections(R.id.action_add_drop_select)
  }
}
