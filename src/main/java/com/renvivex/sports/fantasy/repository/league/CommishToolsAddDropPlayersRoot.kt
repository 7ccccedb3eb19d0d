/*
 * Top of a nesting where sections hold roster entries that wrap players.
 */
package com.renvivex.sports.fantasy.repository.league

data class CommishToolsAddDropPlayersRoot(
    val sections: List<CommishToolsAddDropRosterSection?>?,
)
