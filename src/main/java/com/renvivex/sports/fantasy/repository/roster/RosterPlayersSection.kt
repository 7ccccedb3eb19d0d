/*
 * Puts roster players into a section with a key and title; omitted players default to an empty
 * list.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterPlayersSection(
    val roster_status: String? = null,
    val key: String? = null,
    val roster_players: List<RosterPlayer>? = emptyList(),
    val title: String? = null,
)
