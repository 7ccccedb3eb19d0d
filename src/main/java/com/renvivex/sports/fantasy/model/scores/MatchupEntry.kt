/*
 * Turns one team's MatchUp record into a two-sided matchup keyed by id. The caller constructs an
 * empty MatchupEntry and then calls setup. setup reads the record's result, opponent and home_away
 * fields, places the caller's team and the opponent into the home and away TeamInfo slots, and
 * classifies the playoff round. Equality and hashing look only at id, so entries with the same id
 * collapse in sets and maps.
 */
package com.renvivex.sports.fantasy.model.scores

import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.scoring.MatchUp
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MatchupEntry {

    /**
     * One side of a matchup; setup fills the caller's side from myTeam and mirrors the win flag
     * onto the opponent's side.
     */
    @JsonClass(generateAdapter = true)
    class TeamInfo constructor() {

        var team: Team? = null
        var teamId: String? = null
        var points: String? = null
        var matchupStatus: String? = null

        var isWinner: Boolean = false
        var isATie: Boolean = false
        var opponentTeamId: String? = null
    }

    var id: String = ""

    var home: TeamInfo? = null

    var away: TeamInfo? = null

    var matchupStatus: String? = null

    var playoffType: PlayoffType = PlayoffType.NONE

    /* Model Setup */

    fun setup(
        matchupStatus: String?,
        myTeam: Team?,
        matchup: MatchUp?,
        teamIndex: Map<String, Team>?
    ) {
        // Any missing input returns at once, leaving every field, including id and playoffType
        // from an earlier call, as it was.
        if (matchup == null || myTeam == null || teamIndex == null) return

        val isWinner: Boolean = matchup.result == "W"
        val isLoser: Boolean = matchup.result == "L"
        val isATie: Boolean = matchup.result == "T"
        // If either helper flags the opponent id, the opponent side gets a placeholder Team
        // carrying only the opponent logo instead of a teamIndex lookup.
        val isBye: Boolean = FantasyDataUtils.isTeamBYE(matchup.opponent_team_id) || FantasyDataUtils.isTeamTBA(matchup.opponent_team_id)

        // championship is tested before thirdplace, so a record with both set yields CHAMPIONSHIP;
        // any type other than "playoff", including null, gives NONE.
        playoffType = if (matchup.type == "playoff") {
            if (matchup.championship.parseBoolean()) PlayoffType.CHAMPIONSHIP
            else if (matchup.thirdplace.parseBoolean()) PlayoffType.THIRD
            else PlayoffType.BRACKET
        } else {
            PlayoffType.NONE
        }

        this.id = matchup.id ?: ""

        when (matchup.home_away ?: "") {
            "home" -> {
                this.home = TeamInfo().apply {
                    this.team = myTeam
                    this.teamId = myTeam.id
                    this.points = matchup.pts
                    this.matchupStatus = matchupStatus
                    this.isWinner = isWinner
                    this.isATie = isATie
                    this.opponentTeamId = matchup.opponent_team_id
                }
                this.away = TeamInfo().apply {
                    this.teamId = matchup.opponent_team_id
                    this.team = if (isBye) Team().apply { logo = matchup.opponent_team_logo } else teamIndex[this.teamId]
                    this.points = matchup.opponent_pts
                    this.matchupStatus = matchupStatus
                    // The opponent's win flag is the caller's loss flag: result "L" gives home
                    // isWinner false and away isWinner true, "T" sets isATie on both with neither
                    // winning, and a null result leaves every flag false.
                    this.isWinner = isLoser
                    this.isATie = isATie
                }
            }
            "away" -> {
                this.away = TeamInfo().apply {
                    this.team = myTeam
                    this.teamId = myTeam.id
                    this.points = matchup.pts
                    this.matchupStatus = matchupStatus
                    this.isWinner = isWinner
                    this.isATie = isATie
                    this.opponentTeamId = matchup.opponent_team_id
                }
                this.home = TeamInfo().apply {
                    this.teamId = matchup.opponent_team_id
                    this.team = if (isBye) Team().apply { logo = matchup.opponent_team_logo } else teamIndex[this.teamId]
                    this.points = matchup.opponent_pts
                    this.matchupStatus = matchupStatus
                    this.isWinner = isLoser
                    this.isATie = isATie
                }
            }
            else -> {
                // An absent or unrecognised home_away clears both sides, although id and
                // playoffType were already updated above.
                this.home = null
                this.away = null
            }
        }
    }

    /* Equals */

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as MatchupEntry
        // Only id is compared, so entries that differ in sides, points or status are still equal;
        // hashCode hashes id alone to stay consistent with this.
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
