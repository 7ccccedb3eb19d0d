/*
 * Collects one live-scoring summary per league for the user, appending a LeagueScore to
 * leagueScoring on each addScoring call. addScoring checks the payload and then sends it down one
 * of two paths. The head-to-head path finds the user's team and builds a MatchupEntry for each of
 * its matchups, using an id index of all league teams. Every other scoring system, including
 * unknown or null ones, only finds the user's team. leagueScoring is the only state the paths
 * share, and entries keep call order.
 */
package com.renvivex.sports.fantasy.model.scores

import androidx.collection.ArrayMap
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MyScores {

    companion object {
        const val SCORING_SYSTEM_H2H = "h2h"
        const val SCORING_SYSTEM_POINTS = "points"
        const val SCORING_SYSTEM_RANKED = "ranked"
        const val SCORING_SYSTEM_ROTO = "roto"
    }

    /**
     * One league's result; for an empty payload only fantasyTeam is set, so scores, team and
     * matchupStatus stay null.
     */
    class LeagueScore {
        var fantasyTeam: FantasyTeam? = null
        var scores: LiveScoringBody? = null
        var team: Team? = null
        val teamLeagueDetails: FantasyTeam? get() = fantasyTeam
        val myTeamScoringDetails: Team? get() = team

        //Head-To-Head Scoring
        var matchupEntries: MutableList<MatchupEntry> = mutableListOf()

        val matchupStatus: String?
            get() = scores?.live_scoring?.matchup_status

        /**
         * These three checks compare exact lowercase strings, so a status such as "Final" or a
         * null scores makes all of them false.
         */
        val isScheduled: Boolean
            get() = "scheduled" == scores?.live_scoring?.matchup_status

        val isInProgress: Boolean
            get() = "in progress" == scores?.live_scoring?.matchup_status

        val isFinal: Boolean
            get() = "final" == scores?.live_scoring?.matchup_status
    }

    /**
     * Holds entries in the order addScoring was called; hasScores is true once any entry exists.
     */
    var leagueScoring: MutableList<LeagueScore> = mutableListOf()

    val hasScores: Boolean
        get() = leagueScoring.isNotEmpty()

    fun addScoring(fantasyTeam: FantasyTeam, scoring: LiveScoringBody?) {
        // A payload with null live_scoring or no teams still adds an entry holding only
        // fantasyTeam, so the league is listed without scores.
        if (scoring?.live_scoring == null || scoring.live_scoring?.teams.isNullOrEmpty()) {
            addEmptyScoring(fantasyTeam)
            return
        }

        // We need to add the user scores based on the scoring system to be used
        val myTeamId = scoring.live_scoring?.my_team_id
        // This check runs after the empty-teams check, so a league that has teams but no
        // my_team_id adds no entry at all.
        if (myTeamId.isNullOrEmpty()) {
            return
        }
        when (scoring.live_scoring?.system) {
            SCORING_SYSTEM_H2H -> addHeadToHeadScoring(fantasyTeam, scoring, myTeamId)
            SCORING_SYSTEM_POINTS -> addRankedScoring(fantasyTeam, scoring, myTeamId)
            SCORING_SYSTEM_RANKED -> addRankedScoring(fantasyTeam, scoring, myTeamId)
            SCORING_SYSTEM_ROTO -> addRankedScoring(fantasyTeam, scoring, myTeamId)
            else -> addRankedScoring(fantasyTeam, scoring, myTeamId)
        }
    }

    private fun addEmptyScoring(fantasyTeam: FantasyTeam) {
        val entry = LeagueScore()
        entry.fantasyTeam = fantasyTeam
        leagueScoring.add(entry)
    }

    /**
     * The !! on teams holds because addScoring already rejected null or empty teams.
     */
    private fun addRankedScoring(fantasyTeam: FantasyTeam, scoring: LiveScoringBody, myTeamId: String) {
        val entry = LeagueScore()
        entry.fantasyTeam = fantasyTeam
        entry.scores = scoring

        // Find the user's team within a simple list of teams
        for (team in scoring.live_scoring!!.teams!!) {
            // The loop does not break, so with duplicate ids the last match wins; with no match,
            // team stays null but the entry is still added.
            if (myTeamId == team.id) {
                entry.team = team
            }
        }

        leagueScoring.add(entry)
    }

    private fun addHeadToHeadScoring(fantasyTeam: FantasyTeam, scoring: LiveScoringBody,
                                     myTeamId: String) {
        val entry = LeagueScore()
        entry.fantasyTeam = fantasyTeam
        entry.scores = scoring

        // For matchups, we have more work to do so index teams by id first
        val leagueTeams = indexTeamsInLeague(scoring)

        // Find the user's team within a simple list of teams
        var userTeam: Team? = null
        for (team in scoring.live_scoring!!.teams!!) {
            // Breaks on the first match, unlike the ranked loop, so with duplicate ids the first
            // team wins.
            if (myTeamId == team.id) {
                userTeam = team
                break
            }
        }
        val matchups = userTeam?.matchups
        // With no matchups the entry is added without team, even when the user's team was found.
        if (matchups.isNullOrEmpty()) {
            leagueScoring.add(entry)
            return
        }

        // Add the user team to this entry
        entry.team = userTeam!!

        // Resolve the team info for each matchup of our entry.
        for (matchup in matchups) {
            val matchupEntry = MatchupEntry()
            // matchupStatus reads entry.scores, which must be set before this call, or every
            // matchup would get a null status.
            matchupEntry.setup(entry.matchupStatus, userTeam, matchup, leagueTeams)
            entry.matchupEntries.add(matchupEntry)
        }

        leagueScoring.add(entry)
    }

    /**
     * Create an index of league teams by their id for quick look ups.
     */
    private fun indexTeamsInLeague(scoring: LiveScoringBody?): ArrayMap<String, Team> {
        val leagueTeams = ArrayMap<String, Team>()
        if (scoring?.live_scoring == null || scoring.live_scoring?.teams.isNullOrEmpty()) {
            return leagueTeams
        }
        for (team in scoring.live_scoring!!.teams!!) {
            val teamId = team.id
            // Teams with a null or empty id are left out of the index; a repeated id keeps the
            // last team.
            if (teamId.isNullOrEmpty()) {
                continue
            }
            leagueTeams[teamId] = team
        }
        return leagueTeams
    }

    override fun toString(): String {
        return "{ MyScores: leagueScoring count: ${leagueScoring.size} }"
    }
}
