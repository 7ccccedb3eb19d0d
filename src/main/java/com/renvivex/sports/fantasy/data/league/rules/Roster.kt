/*
 * Groups a roster's position and status lists, both empty by default, with three flags kept as raw
 * nullable strings.
 */
package com.renvivex.sports.fantasy.data.league.rules

class Roster {
    var positions: List<Position> = emptyList()
    var statuses: List<Status> = emptyList()
    var injured_players_dont_count_against_roster_limits: String? = null
    var practice_squad_players_dont_count_against_roster_limits: String? = null
    var illegal_rosters_score_zero: String? = null
}
