/*
 * Turns a list of teams and league roster positions into a table of display text. It has one row
 * per position abbreviation and one column per team other than the user's own. init must run
 * before any getter; it fills the rows, the columns and a map from team id to a RosterGridTeam,
 * whose roster maps each abbreviation to a newline-joined player list. The getters resolve a row
 * index to an abbreviation and a column index to a team id, then read the text from that map.
 */
package com.renvivex.sports.fantasy.model.rostergrid

import android.text.TextUtils
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.league.rules.Position
import com.renvivex.sports.fantasy.data.roster.Team

class RosterGrid {

    /**
     * Keyed by team id and includes the user's own team, which is why the my-team getters can read
     * it without a column; only init fills it.
     */
    private val mRosterGrid: MutableMap<String?, RosterGridTeam>

    /**
     * Returns the number of rows(positions) in the table
     */
    var numRows: Int = 0
        private set

    private var mNumTeams: Int = 0
    /**
     * Position abbreviations in the order the positions were passed to init; positions with a null
     * abbreviation are dropped.
     */
    var mRows: MutableList<String>

    /**
     * Team ids in input order with the user's team left out, so column indices do not line up with
     * mTeams indices.
     */
    var mColumns: MutableList<String>
    private var mTeams: MutableList<Team>

    private var myTeamId: String? = null

    init {
        mRows = ArrayList()
        mColumns = ArrayList()
        mRosterGrid = HashMap()
        mTeams = ArrayList()
    }

    fun getRosterPosForRow(position: Int): String {
        return mRows[position]
    }

    /**
     * Throws if the row or column is out of range or if the column's team id has no grid entry.
     */
    fun getPlayersForGridPos(row: Int, column: Int): String? {
        val pos = mRows[row]
        val teamId = mColumns[column]

        val gridTeam = mRosterGrid[teamId]

        return gridTeam!!.roster!![pos]
    }

    fun getMyTeamPlayersForPos(row: Int): String? {
        val pos = mRows[row]

        val gridTeam = mRosterGrid[myTeamId]
        // Null when myTeamId does not match any team given to init.
        return gridTeam?.roster?.get(pos)
    }

    val myTeamName: String?
        get() {
            val gridTeam = mRosterGrid[myTeamId]
            return gridTeam?.team?.name
        }

    fun getTeamNameForColumn(column: Int): String? {
        val teamId = mColumns[column]

        val gridTeam = mRosterGrid[teamId]
        return gridTeam?.team?.name
    }

    /**
     * True before init, and after init with no teams, no positions, or no position that has an
     * abbreviation.
     */
    fun isEmpty(): Boolean {
        return mRows.isEmpty() || mTeams.isEmpty()
    }

    /**
     * Compares team and row counts and the per-team grid contents; row order, columns and myTeamId
     * are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RosterGrid) {
            return false
        }

        if (other.mNumTeams != mNumTeams || other.numRows != numRows) {
            return false
        }

        //checking rostergrid map
        if (mRosterGrid.size != other.mRosterGrid.size) {
            return false
        }

        for ((key, value) in other.mRosterGrid) {
            if (!mRosterGrid.containsKey(key)) {
                return false
            }

            if (mRosterGrid[key] != value) {
                return false
            }
        }

        return true
    }

    /**
     * Uses only the grid map, so grids that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        return mRosterGrid.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder("[ROSTER GRID]:")
        builder.append("\nrows: $numRows num teams: $mNumTeams").append("\n")

        for ((_, value) in mRosterGrid) {
            builder.append(value.toString()).append("\n")
        }

        return builder.toString()
    }

    fun init(myTeamId: String, teams: List<Team>, positions: List<Position>) {

        mTeams.clear()
        this.myTeamId = myTeamId

        // By this point mTeams is already cleared and myTeamId is already replaced, so the reset
        // leaves the grid fully empty.
        if (teams.isEmpty() || positions.isEmpty()) {
            numRows = 0
            mNumTeams = 0
            mRows.clear()
            mColumns.clear()
            mRosterGrid.clear()
            return
        }

        mTeams.addAll(teams)

        mNumTeams = mTeams.size

        //set up columns
        mColumns.clear()

        //set up rows
        mRows.clear()
        for (rp in positions) {
            val abbr = rp.abbr
            if (abbr != null) {
                mRows.add(abbr)
            }
        }
        numRows = mRows.size

        val builder = StringBuilder()
        //one player list per roster position, reused for every team
        val rpMap = LinkedHashMap<String?, MutableList<Player>?>()
        for (rp in positions) {
            val abbr = rp.abbr
            if (abbr != null) {
                rpMap[abbr] = ArrayList()
            }
        }

        //populate grid teams with players
        mRosterGrid.clear()
        for (team in teams) {
            val gridTeam = RosterGridTeam()
            gridTeam.team = team
            gridTeam.roster = LinkedHashMap()

            //set empty text for all possible roster positions (so even if no players are there, empty display will show)
            for (rp in positions) {
                val abbr = rp.abbr
                if (abbr != null) {
                    // Clearing per team keeps one team's players from showing under the next
                    // team's positions.
                    rpMap[abbr]?.clear()
                    gridTeam.roster!![abbr] = ""
                }
            }


            //go through players and put in the map
            for (player in team.players) {
                // Each player's rosterPos must be one of the position abbreviations, or the !!
                // throws.
                rpMap[player.rosterPos]!!.add(player)
            }

            //now we have all the players by rosterpos
            //go through all the rp and update roster per team
            for (rp in positions) {
                val abbr = rp.abbr
                if (abbr != null) {
                    builder.setLength(0)
                    val players = rpMap[abbr]

                    var rCount = 0
                    for (player in players!!) {
                        // Example: firstname "John", lastname "Smith", rosterStatus "DL" gives "J.
                        // Smith (DL)"; a null or empty first name falls back to fullname.
                        var firstName = player.firstname
                        firstName = if (firstName == null) "" else firstName
                        if (TextUtils.isEmpty(firstName)) {
                            builder.append(player.fullname)
                        } else {
                            builder.append("" + firstName[0] + ". " + player.lastname)
                        }

                        //show roster status only if not active player
                        if ("A" != player.rosterStatus) {
                            builder.append(" (").append(player.rosterStatus).append(")")
                        }

                        // Adds a newline only between players, so the text has no trailing line
                        // break; a position with no players keeps "".
                        if (rCount < players.size - 1) {
                            builder.append("\n")
                        }
                        rCount++
                    }

                    gridTeam.roster!![abbr] = builder.toString()

                }
            }//finish a position for all players

            //now put the team in the rosterGrid
            mRosterGrid[gridTeam.team!!.id] = gridTeam
        }


        //set up columns
        for (team in teams) {
            if (team.id == myTeamId) {
                continue
            }
            // A null id becomes an empty string, which getTeamAtColumn reports as null.
            mColumns.add(team.id ?: "")
        }

    }

    /**
     * Pairs a team with its position-to-text roster; equals, hashCode and toString all need team
     * set, and equals and hashCode also need roster set.
     */
    class RosterGridTeam {

        var team: Team? = null
        var roster: MutableMap<String, String>? = null

        override fun equals(other: Any?): Boolean {
            if (other !is RosterGridTeam) {
                return false
            }

            return if (other.team!!.id != team!!.id || other.team!!.name != team!!.name) {
                false
            } else if (other.roster!!.size != roster!!.size) {
                false
            } else {
                for (key in other.roster!!.keys) {
                    if (!roster!!.containsKey(key)) {
                        return false
                    }
                    if (roster!![key] != other.roster!![key]) {
                        return false
                    }
                }
                true
            }
        }

        /**
         * Sums the entry hashes, so the result does not depend on roster order, matching equals.
         */
        override fun hashCode(): Int {
            var i = 0
            for ((key, value) in roster!!) {
                i += key.hashCode() + value.hashCode()
            }
            return (team!!.id?.hashCode() ?: 0) + (team!!.name?.hashCode() ?: 0) + i
        }


        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("[RosterGridTeam]\nteamId: " + team!!.id + " teamName: " + team!!.name + "\n")
            if (roster != null) {
                for ((key, value) in roster!!) {
                    builder.append(key).append("\n")
                    builder.append(value)
                }
            }
            return builder.toString()
        }
    }

    fun getTeams(): List<Team> {
        return mTeams
    }

    fun getTeamAtColumn(column: Int): Team? {
        val teamId = mColumns[column]
        // An empty id yields null instead of a map lookup.
        return if (TextUtils.isEmpty(teamId)) {
            null
        } else mRosterGrid[teamId]!!.team

    }
}
