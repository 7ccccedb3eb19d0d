/*
 * Creates the navigation directions for the logged-in graph. Companion factory methods return
 * either a plain ActionOnlyNavDirections that holds just an action id, or, for reject-and-counter,
 * a private data class that puts its arguments in a Bundle under fixed keys.
 */
package com.renvivex.sports.fantasy

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class LoggedInNavGraphDirections private constructor() {
    companion object {
        fun actionShowPlayerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_showPlayerFragment)

        fun actionGoToSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_goTo_searchFragment)

        fun actionGoToGlossaryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_goTo_glossaryFragment)

        fun actionGoToTradeFlowTradeFor(): NavDirections =
            ActionOnlyNavDirections(R.id.action_goTo_tradeFlowTradeFor)

        /**
         * Leaving out isCounter sends true, so actionRejectAndCounter("42") gives teamId "42" and
         * isCounter true.
         */
        fun actionRejectAndCounter(teamId: String, isCounter: Boolean = true): NavDirections =
            ActionRejectAndCounter(teamId, isCounter)

        fun actionAddDropSelect(): NavDirections = ActionOnlyNavDirections(R.id.action_add_drop_select)
    }

    private data class ActionRejectAndCounter(val teamId: String, val isCounter: Boolean = true) :
            NavDirections {
        override val actionId: Int = R.id.action_reject_and_counter

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("teamId", this.teamId)
                result.putBoolean("isCounter", this.isCounter)
                return result
            }
    }
}
