/*
 * Produces the one-line status message for a player who is suspended or injured, built once from
 * string resources when the card is created. getCard returns null for a player who is neither, so
 * a card exists only when one of the two messages applies.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard

class NotificationState private constructor(
        context: Context,
        playerProfile: PlayerProfile
) : OverviewCard {
    var message: String = ""

    init {
        // Suspension is checked first, so a player who is both suspended and injured gets only the
        // suspension message.
        when {
            // The suspension message includes the expected return, and the injury message adds the
            // injury status and type before it.
            playerProfile.careerInfo.isSuspended -> message = context.getString(R.string.player_profile_suspended, playerProfile.careerInfo.expectedReturn)
            playerProfile.careerInfo.isInjured -> message = context.getString(R.string.player_profile_injured, playerProfile.careerInfo.injuryStatus, playerProfile.careerInfo.injuryType, playerProfile.careerInfo.expectedReturn)
        }
    }

    companion object {
        fun getCard(context: Context?, playerProfile: PlayerProfile?) = when {
            context != null &&
                    playerProfile != null &&
                    (playerProfile.careerInfo.isSuspended || playerProfile.careerInfo.isInjured) -> NotificationState(context, playerProfile)
            else -> null
        }
    }
}
