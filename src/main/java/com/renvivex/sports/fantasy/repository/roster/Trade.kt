/*
 * Groups the players and draft picks of a trade, and either list may be null.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.common.Player

data class Trade(
    val players: List<Player>?,
    val draft_picks: List<DraftPick>?
)
