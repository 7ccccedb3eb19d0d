/*
 * Titled group of transaction players and draft picks; both lists default to empty.
 */
package com.renvivex.sports.fantasy.repository.league

data class ComparePlayersSection(
    val transaction_players: List<TransactionPlayer>? = listOf(),
    val title: String?,
    val draft_picks: List<ComparePlayersDraftPick>? = listOf()
)
