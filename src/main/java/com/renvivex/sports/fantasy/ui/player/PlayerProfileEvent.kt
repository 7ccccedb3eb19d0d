/*
 * Player profile events; the only kind is Error, carrying an optional message.
 */
package com.renvivex.sports.fantasy.ui.player

sealed class PlayerProfileEvent {
    data class Error(val message: String?) : PlayerProfileEvent()
}
