package com.renvivex.sports.fantasy.data.datatable

import androidx.compose.runtime.Immutable

/**
 * Describes the current state of a player as it pertains to the current fantasy team.
 */
@Immutable
sealed class FantasyTeamStatus {
    /**
     * Player is on users fantasy team
     */
    object OnUsersTeam : FantasyTeamStatus()

    /**
     * Player is on an opposing fantasy team.
     * @param opponentTeamId the fantasy team id of the opposing team.
     */
    data class OnOpponentTeam(
        val opponentTeamId: String?,
    ) : FantasyTeamStatus()

    /**
     * Player is available to be drafted.
     */
    data object AvailableToDraft : FantasyTeamStatus()

    /**
     * Player is available to be added as free agent.
     */
    object FreeAgent : FantasyTeamStatus()

    /**
     * Player is on waivers (can be null if waiver date is unknown)
     * @param waiverDate the datetime the player will clear waivers
     */
    data class OnWaivers(
        val waiverDate: Long?,
    ) : FantasyTeamStatus()
}
