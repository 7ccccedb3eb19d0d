/*
 * One draft pick: round and overall position strings, player, team, and a non-null bid list
 * defaulting to empty.
 */
package com.renvivex.sports.fantasy.data.draftresults

import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.league.Team

data class Pick(
    val overall_pick: String? = null,
    val round: String? = null,

    val round_pick: String? = null,
    val player: Player? = null,
    val team: Team?= null,
    val bids: List<AuctionBid> = mutableListOf()

)
