/*
 * Pairs a roster player with its opponents, projected points, display positions and stat entries
 * for transaction views; every field is nullable.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.repository.roster.RosterPagePlayer
import com.renvivex.sports.fantasy.repository.roster.RosterPlayerStat

/**
 * Projected points stay an unparsed string.
 */
data class TransactionPlayer(val player: RosterPagePlayer?,
                             val opponents: List<Opponent>?,
                             val projected_points: String?,
                             val eligible_positions_display: String?,
                             val stats: List<RosterPlayerStat>?)
