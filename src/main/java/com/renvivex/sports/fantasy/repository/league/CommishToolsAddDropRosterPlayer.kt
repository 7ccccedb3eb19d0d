/*
 * Wraps one nullable player, so a roster entry may carry none.
 */
package com.renvivex.sports.fantasy.repository.league

data class CommishToolsAddDropRosterPlayer(
    val player: CommishToolsAddDropPlayer?
)
