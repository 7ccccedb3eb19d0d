/*
 * One team's side of a trade: the team plus its acquired players and picks.
 */
package com.renvivex.sports.fantasy.data.league

class TeamMove {
    var team: Team? = null
    var acquired_players: List<AcquiredPlayer> = emptyList()
    var acquired_picks: List<AcquiredPick> = emptyList()
}
