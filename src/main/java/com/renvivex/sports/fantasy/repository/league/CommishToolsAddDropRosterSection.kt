/*
 * Groups roster entries under a title; the list and its entries may be null.
 */
package com.renvivex.sports.fantasy.repository.league

data class CommishToolsAddDropRosterSection(
    val title: String?,
    val roster_players: List<CommishToolsAddDropRosterPlayer?>?
)
