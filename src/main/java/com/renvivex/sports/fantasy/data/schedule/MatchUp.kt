/*
 * Pairs a home team and an away team under an id, and every field starts null.
 */
package com.renvivex.sports.fantasy.data.schedule

class MatchUp {
    var home_team: MatchUpTeam? = null
    var away_team: MatchUpTeam? = null
    var id: String? = null
}
