/*
 * Models the action icons a player profile can show as a closed set of variants, each holding only
 * the data its action needs. Since the class is sealed, a when over it can cover every variant
 * without an else branch.
 */
package com.renvivex.sports.fantasy.ui.player

import com.renvivex.sports.fantasy.data.datatable.IconAlert
import com.renvivex.sports.fantasy.view.filters.FilterSection

sealed class PlayerProfileActionIcon {
    /**
     * Only Trade carries the owning team id and a FilterSection list, and both may be null.
     */
    data class Trade(
        val playerId: String?,
        val ownedByTeamId: String?,
        val disabled: Boolean = false,
        val alert: IconAlert? = null,
        val teamFilterSections: List<FilterSection>?=null,
        val playerIsOnUsersTeam: Boolean = false
    ) : PlayerProfileActionIcon()

    data class Add(
        val disabled: Boolean = false,
        val alert: IconAlert? = null,
        val playerId: String?,
    ) : PlayerProfileActionIcon()

    data class Drop(
        val playerId: String?,
        val playerDisplayName: String?,
        val disabled: Boolean = false,
        val alert: IconAlert? = null
    ) : PlayerProfileActionIcon()

    /**
     * Draft gives disabled no default, so every caller must pass it.
     */
    data class Draft(
        val playerId: String?,
        val disabled: Boolean
    ) : PlayerProfileActionIcon()

    data class Queue(
        val isInQueue: Boolean,
        val playerId: String?,
        val playerName: String?
    ) : PlayerProfileActionIcon()

    data class Scout(
        val isOnScoutTeam: Boolean = false
    ) : PlayerProfileActionIcon()
}
