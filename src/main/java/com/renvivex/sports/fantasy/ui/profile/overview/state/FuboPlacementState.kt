/*
 * Overview card that keeps only the optional fantasy team. Context and profile are required by the
 * factory, but they are plain constructor parameters that are checked and never stored.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context

import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard

class FuboPlacementState private constructor(
    context: Context,
    playerProfile: PlayerProfile,
    val myFantasyTeam: MyFantasyTeam?
) : OverviewCard {

    companion object {
        /**
         * Returns null only when the context or profile is missing. A null team still yields a
         * card.
         */
        fun getCard(context: Context?, playerProfile: PlayerProfile?, myFantasyTeam: MyFantasyTeam?): FuboPlacementState? {
            return if (context == null || playerProfile == null) {
                null
            } else {
                FuboPlacementState(context, playerProfile, myFantasyTeam)
            }
        }
    }
}
