/*
 * Message object that carries a single player id string.
 */
package com.renvivex.sports.fantasy.ui.odds

class ShowPlayerProfileEvent(
    val playerId: String
)
