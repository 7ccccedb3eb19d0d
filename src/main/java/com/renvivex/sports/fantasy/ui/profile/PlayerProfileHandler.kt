package com.renvivex.sports.fantasy.ui.profile

import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.util.omniture.OmnitureData

/**
 * Handles player actions and events coming from a player profile
 */
interface PlayerProfileHandler {
    /**
     * One callback per concern: actions on a player, closing the profile, and arrival of its
     * analytics data.
     */
    fun handlePlayerAction(player: Player, action: PlayerProfileAction)
    fun closePlayerProfile()
    fun onPlayerProfileOmnitureDataAvailable(omnitureData: OmnitureData)
}
