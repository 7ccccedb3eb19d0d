/*
 * Builds the navigation directions for the three actions that leave the add/drop summary screen.
 * The drop action carries the team id as its only argument, while the add and process actions
 * carry no arguments. The private constructor leaves the companion factories as the only way to
 * get these directions.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

class CommishAddDropSummaryFragmentDirections private constructor() {
    companion object {
        fun actionAddDropSummaryToAddDropDrop(teamId: String): NavDirections =
            ActionAddDropSummaryToAddDropDrop(teamId)

        fun actionAddDropSummaryToAddDropAdd(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addDropSummary_to_addDropAdd)

        fun actionAddDropSummaryToAddDropProcess(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addDropSummary_to_addDropProcess)
    }

    private data class ActionAddDropSummaryToAddDropDrop(
        val teamId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_addDropSummary_to_addDropDrop

        /**
         * Builds a new Bundle on each read, holding the team id under the key "teamId".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("teamId", this.teamId)
                return result
            }
    }
}
