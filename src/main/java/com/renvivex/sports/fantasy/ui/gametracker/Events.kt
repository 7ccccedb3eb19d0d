/*
 * Holds two event classes: a refresh trigger and a player-profile request.
 */
package com.renvivex.sports.fantasy.ui.gametracker

class Events {
    class OnRefreshEvent(val isPullToRefresh: Boolean)

    class PlayerProfileRequest(val playerId: String)
}
