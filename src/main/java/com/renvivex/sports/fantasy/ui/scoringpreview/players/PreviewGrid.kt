/*
 * Builds a two-column grid of away and home players from a matchup preview, pairing players who
 * share a roster position into rows. The init block runs the setup steps in order: pick home and
 * away teams, fill the active and reserve maps keyed by roster position, then flag illegal
 * lineups. Each Row holds one away cell and one home cell. A player goes into the earliest row
 * whose cell on that player's side is empty. The public getters rebuild their lists from the maps
 * on every call.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview.players

import com.renvivex.sports.fantasy.data.common.Injury
import com.renvivex.sports.fantasy.data.scoringpreview.Matchup
import com.renvivex.sports.fantasy.data.scoringpreview.MatchupPreview
import com.renvivex.sports.fantasy.data.scoringpreview.ScoringPreviewPlayer
import com.renvivex.sports.fantasy.data.scoringpreview.Team
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class PreviewGrid(matchupPreview: MatchupPreview) {
    /**
     * LinkedHashMap keeps roster positions in first-seen order. Away players are added before home
     * players, so grouped and flattened rows follow the away team's position order first.
     */
    var mActivePlayers = LinkedHashMap<String, ArrayList<Row>>()
    var mReservePlayers = LinkedHashMap<String, ArrayList<Row>>()
    /**
     * Construction throws if the preview has no matchup.
     */
    var mMatchup: Matchup = matchupPreview.matchup!!
    var mPeriod: String? = matchupPreview.period
    var isAwayTeamIllegal = false
    var isHomeTeamIllegal = false

    private var mAwayTeam: Team? = null
    private var mHomeTeam: Team? = null
    /**
     * Both getters flatten their maps on each call, so this count costs a full pass over every
     * row.
     */
    fun getTotalRows(): Int {
        return allActivePlayerRows.size + allReservePlayers.size
    }

    val allActivePlayerRows: List<Row>
        get() {
            val allRows = ArrayList<Row>()
            for (ap in mActivePlayers.values) {
                allRows.addAll(ap)
            }
            return allRows
        }
    /**
     * Gives one group per roster position in map order. RowGroup copies the row list, but the Row
     * objects themselves are shared with the map.
     */
    val groupedActivePlayerRows: List<RowGroup>
        get() {
            val rowsGroupedByPosition = ArrayList<RowGroup>()
            for (rosterPos in mActivePlayers.keys) {
                val rowsForGroup = mActivePlayers[rosterPos]!!
                rowsGroupedByPosition.add(RowGroup(rosterPos, rowsForGroup))
            }
            return rowsGroupedByPosition
        }
    /**
     * Every reserve, whatever its roster position, ends up in this single group labelled RESERVES.
     */
    val reservePlayerRowsAsGroup: RowGroup
        get() = RowGroup(RESERVES, allReservePlayers)
    val allReservePlayers: List<Row>
        get() {
            val rosterRows = ArrayList<Row>()
            for (ap in mReservePlayers.values) {
                rosterRows.addAll(ap)
            }
            return rosterRows
        }

    /**
     * Only the first two teams are read, and a missing first team throws. If the first team is not
     * marked "home", it becomes the away team and the second team becomes home, even if the second
     * team is not marked home either.
     */
    private fun setHomeAndAwayTeam() {
        val team1 = mMatchup.teams?.getOrNull(0)
        val team2 = mMatchup.teams?.getOrNull(1)
        if ("home" == team1!!.home_away) {
            mHomeTeam = team1
            mAwayTeam = team2
        } else {
            mHomeTeam = team2
            mAwayTeam = team1
        }
    }

    private fun setupLineupStatus() {
        // A missing team is never flagged illegal.
        isAwayTeamIllegal = mAwayTeam != null && "illegal" == mAwayTeam!!.lineup_status
        isHomeTeamIllegal = mHomeTeam != null && "illegal" == mHomeTeam!!.lineup_status
    }

    private fun buildActivePlayerRows() {
        if (mAwayTeam != null) {
            // A team with a null active_players list throws here, even though the team itself
            // exists.
            val awayTeamActivePlayers: List<ScoringPreviewPlayer> = mAwayTeam!!.active_players!!
            sortPlayersIntoMapByPosition(AWAY_PLAYER_CELL, awayTeamActivePlayers, mActivePlayers)
        }
        if (mHomeTeam != null) {
            val homeTeamActivePlayers: List<ScoringPreviewPlayer> = mHomeTeam!!.active_players!!
            sortPlayersIntoMapByPosition(HOME_PLAYER_CELL, homeTeamActivePlayers, mActivePlayers)
        }
    }

    private fun sortPlayersIntoMapByPosition(
        playerCell: Int, playerListSource: List<ScoringPreviewPlayer>,
        rowsSortedByPosition: MutableMap<String, ArrayList<Row>>
    ) {
        // An empty list adds no position keys to the map.
        if (playerListSource.isEmpty()) return
        for (player in playerListSource) {
            // group rows by roster position
            var rows = rowsSortedByPosition[player.rosterPos ?: ""]
            // Players with no roster position all share one key.
            if (rows == null) {
                rows = ArrayList()
                rowsSortedByPosition[player.rosterPos ?: ""] = rows
            }
            addPlayerToFirstRowWithAvailablePlayerCell(playerCell, rows, player)
        }
    }

    private fun addPlayerToFirstRowWithAvailablePlayerCell(
        playerCell: Int, rows: ArrayList<Row>, player: ScoringPreviewPlayer
    ): Row {
        // For example, two away RBs followed by one home RB: RB1 creates row A, RB2 finds A's away
        // cell full and creates row B, and the home RB fills A's home cell. Row B's home cell
        // stays empty.
        val playerRow = rows.firstOrNull { row ->
            val cell = if (playerCell == AWAY_PLAYER_CELL) row.awayPlayerCell else row.homePlayerCell
            cell.isEmpty
        } ?: run {
            // new row
            val newRow = Row(player.rosterPos ?: "")
            rows.add(newRow)
            newRow
        }
        if (playerCell == AWAY_PLAYER_CELL) {
            playerRow.awayPlayerCell.setScoringPreviewPlayer(player)
        } else {
            playerRow.homePlayerCell.setScoringPreviewPlayer(player)
        }
        return playerRow
    }

    /**
     * Works like the active build, but for reserves: a null reserve_players list on a present team
     * throws.
     */
    private fun buildReservePlayerRows() {
        val team1 = mAwayTeam
        val team2 = mHomeTeam
        if (team1 != null) {
            val awayTeamReservePlayers: List<ScoringPreviewPlayer> = team1.reserve_players!!
            sortPlayersIntoMapByPosition(AWAY_PLAYER_CELL, awayTeamReservePlayers, mReservePlayers)
        }
        if (team2 != null) {
            val homeTeamReservePlayers: List<ScoringPreviewPlayer> = team2.reserve_players!!
            sortPlayersIntoMapByPosition(HOME_PLAYER_CELL, homeTeamReservePlayers, mReservePlayers)
        }
    }

    /**
     * This is an inner class so that hasBye can read the grid's period.
     */
    inner class PlayerCell {
        var mPlayer: ScoringPreviewPlayer? = null
        fun setScoringPreviewPlayer(player: ScoringPreviewPlayer?) {
            mPlayer = player
        }

        val playerId: String
            get() = mPlayer?.id ?: ""
        val firstName: String
            get() = mPlayer?.firstname ?: ""
        val lastName: String
            get() = mPlayer?.lastname ?: ""
        val playerPosition: String
            get() = mPlayer?.position ?: ""
        val proTeam: String
            get() = mPlayer?.proTeam ?: ""
        val projectedPoints: String
            get() = mPlayer?.points ?: ""
        val playerPhotoUrl: String
            get() = mPlayer?.photo ?: ""
        /**
         * An empty cell gives 0.
         */
        val projectPointsAsInt: Int
            get() = if (mPlayer != null) {
                FantasyDataUtils.defaultIfNotInteger(
                    mPlayer!!.points,
                    0
                )
            } else 0

        /**
         * A player has a bye only when the grid's period exactly equals the player's byeWeek. If
         * either value is missing or empty, the answer is false.
         */
        fun hasBye(): Boolean {
            val period = mPeriod ?: ""
            val bye = mPlayer?.byeWeek ?: ""
            return if (period.isEmpty() || bye.isEmpty()) {
                false
            } else mPeriod == mPlayer!!.byeWeek
        }
        val isEmpty: Boolean
            get() = mPlayer == null
        /**
         * A player counts as injured only when an injury is present and its injury_type is neither
         * null nor empty.
         */
        val isInjured: Boolean
            get() {
                val player = mPlayer ?: return false
                val injury: Injury = player.injury ?: return false
                val injuryType = injury.injury_type
                return !(injuryType == null || injuryType.isEmpty())
            }
        val opponent: String
            get() = mPlayer?.opponent ?: ""
        val matchupTime: String
            get() = mPlayer?.gametime ?: ""
        val gameOdds: String
            get() {
                val odds = mPlayer?.game_odds
                return odds?.odds ?: ""
            }
    }

    inner class Row(val rosterPosition: String) {
        val awayPlayerCell = PlayerCell()
        val homePlayerCell = PlayerCell()
        /**
         * An empty cell scores 0 against a filled one, so a lone away player with 5 points gives
         * AWAY. Two players at 0 give TIE. NONE comes back only when both cells are empty.
         */
        val projectedWinner: Int
            get() {
                return if (awayPlayerCell.isEmpty && homePlayerCell.isEmpty) {
                    ROW_PROJECTED_WINNER_NONE
                } else {
                    val awayPoints = awayPlayerCell.projectPointsAsInt
                    val homePoints = homePlayerCell.projectPointsAsInt
                    if (awayPoints > homePoints) {
                        ROW_PROJECTED_WINNER_AWAY
                    } else if (awayPoints < homePoints) {
                        ROW_PROJECTED_WINNER_HOME
                    } else {
                        ROW_PROJECTED_WINNER_TIE
                    }
                }
            }
    }

    class RowGroup(
        val rosterPosition: String,
        rows: List<Row>
    ) {
        var mRows: ArrayList<Row>

        init {
            // The copy keeps later additions to the source list out of this group.
            mRows = ArrayList(rows)
        }

        val rows: List<Row>
            get() = mRows
        val isEmpty: Boolean
            get() = mRows.isEmpty()
    }

    companion object {
        const val ROW_PROJECTED_WINNER_NONE = 0
        const val ROW_PROJECTED_WINNER_AWAY = 1
        const val ROW_PROJECTED_WINNER_HOME = 2
        const val ROW_PROJECTED_WINNER_TIE = 3
        private const val AWAY_PLAYER_CELL = 0
        private const val HOME_PLAYER_CELL = 1
        const val RESERVES = "RESERVES"
    }

    /**
     * The team fields must be set first, because the row builders and the lineup check return
     * nothing when both teams are null.
     */
    init {
        setHomeAndAwayTeam()
        buildActivePlayerRows()
        buildReservePlayerRows()
        setupLineupStatus()
    }
}
