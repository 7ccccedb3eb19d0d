/*
 * Defines the two singleton events a lobby flow can emit: user logged in, and close.
 */
package com.renvivex.sports.fantasy.ui.lobby

sealed class LobbyFlowEvent {
    data object UserLoggedIn: LobbyFlowEvent()

    data object Close: LobbyFlowEvent()
}
