/*
 * Lists the kinds of click passed to RosterAdapterCallbacks.onActionClicked.
 */
package com.renvivex.sports.fantasy.ui.roster

enum class RosterActionClickedType {
    SHOW_TEAMS,
    TO_ROSTER_GRID,
    TO_PLAYER_STATS,
    TO_TRADE,
    TO_PENDING,
    TO_NEWS,
    TO_EDIT_TEAM,
    TO_SCOUT_TEAM
}
