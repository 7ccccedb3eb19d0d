/*
 * Builds the NavDirections that the league messages screen hands to navigation, either to the
 * compose screen or to a single message thread. The class has a private constructor, so callers
 * use only the companion factories. The compose action carries no arguments. The thread action
 * packs contentId, numNewReplies and isPoll into a Bundle.
 */
package com.renvivex.sports.fantasy.ui.league.messages

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

class LeagueMessagesFragmentDirections private constructor() {
    private data class ActionLeagueMessagesFragmentToLeagueMessageThreadFragment(
            val contentId: String,
            val numNewReplies: Int,
            val isPoll: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_leagueMessagesFragment_to_leagueMessageThreadFragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("contentId", this.contentId)
                result.putInt("numNewReplies", this.numNewReplies)
                result.putBoolean("isPoll", this.isPoll)
                return result
            }
    }

    companion object {
        /**
         * The compose destination takes no arguments here, so an ActionOnlyNavDirections with just
         * the action id is enough.
         */
        fun actionLeagueMessagesFragmentToComposeMessageFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_leagueMessagesFragment_to_composeMessageFragment)

        /**
         * Returns the private data class typed as NavDirections, so two calls with equal arguments
         * produce equal directions.
         */
        fun actionLeagueMessagesFragmentToLeagueMessageThreadFragment(
                contentId: String,
                numNewReplies: Int,
                isPoll: Boolean
        ): NavDirections = ActionLeagueMessagesFragmentToLeagueMessageThreadFragment(contentId,
                numNewReplies, isPoll)
    }
}
