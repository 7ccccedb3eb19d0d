/*
 * Holds a proposal's fields, all nullable: ids, state, timestamp and objection limit as strings,
 * plus lists of target team ids, Team and Player objects.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.league.Team

data class TradeProposal(
    val id: String?,
    val offered_by_team_id: String?,
    val timestamp: String?,
    val offered_to_teams: List<String>?,
    val state: String?,
    val max_objections_allowed: String?,
    val teams: List<Team>?,
    val players: List<Player>?
)
