/*
 * Turns a PlayerProfile into display-ready values for a player row. The constructor copies the
 * profile's fields, turning null strings into empty ones, and builds the opponent entries the row
 * shows. There are two factories: one builds entries that list only the opposing pitchers, and the
 * other builds entries with both the opposing team and pitcher. Both factories return null for a
 * null profile. The icon checks and the percentage getters only read values fixed at construction.
 */
package com.renvivex.sports.fantasy.ui.research

import com.renvivex.sports.fantasy.model.playerprofile.FantasyInfo
import com.renvivex.sports.fantasy.model.playerprofile.Game
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import java.util.ArrayList
import java.util.Locale

/**
 * The constructor is private so the factories are the only way in; the flag only chooses which
 * opponent-list builder init runs.
 */
class PitcherModel private constructor(playerProfile: PlayerProfile, showOnlyOpponentPitchers: Boolean) {

    companion object {
        fun createWithOpponentPitchers(playerProfile: PlayerProfile?): PitcherModel? {
            return if (playerProfile != null) {
                PitcherModel(playerProfile, true)
            } else null
        }

        fun createWithOpponentTeamsAndPitchers(playerProfile: PlayerProfile?): PitcherModel? {
            return if (playerProfile != null) {
                PitcherModel(playerProfile, false)
            } else null
        }
    }

    var name = ""
    var ownerId = ""
    var playerId = ""
    private var mFirstName = ""
    private var mLastName = ""
    var team = ""
    var position = ""
    var opponentInfo = ""
        private set
    /**
     * Filled once during init by one of the two builders and read only through opposingPitchers.
     */
    private val mOpponentsInfoList = ArrayList<String>()
    var injuryStatus = ""
    private val mPercentStarted: Int
    private val mPercentOwned: Int
    private val mTrendStatus: Int
    private val mHasNewsHeadline: Boolean
    private val mIsInactive: Boolean
    private val mHasVideo: Boolean
    private val mIsInMinors: Boolean


    val shortenedName: String
        get() = FantasyDataUtils.shortenPlayerName(mFirstName, mLastName).orEmpty()

    /**
     * Entries are joined with a comma and a space, so the entries "(A)" and "(B)" give "(A), (B)";
     * an empty list gives "".
     */
    val opposingPitchers: String
        get() = mOpponentsInfoList.joinToString(", ")

    init {
        playerId = playerProfile.id.orEmpty()
        name = playerProfile.name.orEmpty()
        mPercentStarted = playerProfile.playerStats.fantasyStats.startPercent.toInt()
        mPercentOwned = playerProfile.playerStats.fantasyStats.ownedPercent.toInt()
        ownerId = playerProfile.fantasyInfo.leagueInfo.ownerTeamId.orEmpty()
        mFirstName = playerProfile.firstName.orEmpty()
        mLastName = playerProfile.lastName.orEmpty()
        team = playerProfile.careerInfo.teamAbbr.orEmpty()
        position = playerProfile.careerInfo.position.orEmpty()
        mTrendStatus = playerProfile.fantasyInfo.trendStatus
        mHasNewsHeadline = playerProfile.playerNews.hasNewsHeadline()
        injuryStatus = playerProfile.careerInfo.injuryStatus.orEmpty()
        mIsInactive = playerProfile.fantasyInfo.isInactive
        mHasVideo = playerProfile.playerNews.hasVideo()
        mIsInMinors = playerProfile.careerInfo.isInMinors

        // The opponent line is built only when there is exactly one game, so a day with no games
        // or with two games leaves opponentInfo empty.
        if (playerProfile.schedule.games != null && !playerProfile.schedule.games.isEmpty() && playerProfile.schedule.games.size == 1) {
            buildOpponentTeamInfo(playerProfile.schedule.games[0])
        }

        if (showOnlyOpponentPitchers) {
            buildOpponentPitchersList(playerProfile.schedule.games)
        } else {
            buildOpponentTeamAndPitchersList(playerProfile.schedule.games)
        }
    }

    fun shouldShowNewsIcon(): Boolean {
        return mHasNewsHeadline
    }

    fun shouldShowHotIcon(): Boolean {
        return mTrendStatus == FantasyInfo.TREND_STATUS_HOT
    }

    fun shouldShowColdIcon(): Boolean {
        return mTrendStatus == FantasyInfo.TREND_STATUS_COLD
    }

    fun shouldShowInactiveIcon(): Boolean {
        return mIsInactive
    }

    fun shouldShowVideoIcon(): Boolean {
        return mHasVideo
    }

    fun shouldShowMinorsIcon(): Boolean {
        return mIsInMinors
    }

    fun getPercentStarted(): String {
        // The doubled percent sign prints a literal percent sign, so 57 becomes "57%".
        return String.format(Locale.US, "%d%%", mPercentStarted)
    }

    fun getPercentOwned(): String {
        return String.format(Locale.US, "%d%%", mPercentOwned)
    }

    private fun buildOpponentTeamInfo(game: Game) {
        // Home games use "v" here but "vs" in the team-and-pitcher list. The time pattern starts
        // with a space, so a home game against NYM reads "vNYM" followed by the spaced time.
        val vsOrAt = if (game.isHomeGame) "v" else "@"
        val timeStr = FantasyDataUtils.formatEpochTime(game.time,
                " E h:mma", "")
        opponentInfo = StringBuilder().append(vsOrAt).append(game.getOpposingTeamAbbr()).append(timeStr).toString()
    }

    /**
     * This builder always leaves at least one entry: null or no games give the single entry
     * "(TBA)".
     */
    private fun buildOpponentPitchersList(games: List<Game>?) {
        mOpponentsInfoList.clear()
        if (games == null || games.isEmpty()) {
            mOpponentsInfoList.add("(TBA)")
            return
        }

        val builder = StringBuilder()
        for (i in games.indices) {
            val game = games[i]
            // One builder is reused for all games, so it is reset before each game to keep earlier
            // names out of the entry.
            builder.setLength(0)
            // An opponent with a null or empty first name is shown as TBA, whatever the last name
            // holds.
            val pitcher = if (game.opponent.firstName.isNullOrEmpty())
                "TBA"
            else
                FantasyDataUtils.shortenPlayerName(game.opponent.firstName, game.opponent.lastName)

            builder.append("(")
            builder.append(pitcher)
            builder.append(")")

            mOpponentsInfoList.add(builder.toString())
        }
    }

    /**
     * Unlike the pitcher-only builder, null or no games return before clearing, so the list stays
     * empty and opposingPitchers is "".
     */
    private fun buildOpponentTeamAndPitchersList(games: List<Game>?) {
        if (games == null || games.isEmpty()) {
            return
        }
        mOpponentsInfoList.clear()
        for (i in games.indices) {
            val game = games[i]
            // Each game becomes "vs NYM (TBA)" or "@ NYM (A)", where an empty team abbreviation is
            // replaced by TBA.
            val team = if (game.getOpposingTeamAbbr().isEmpty()) "TBA" else game.getOpposingTeamAbbr()
            val vs = if (game.isHomeGame) "vs" else "@"
            val pitcher = if (game.opponent.firstName.isNullOrEmpty())
                "TBA"
            else
                FantasyDataUtils.shortenPlayerName(game.opponent.firstName, game.opponent.lastName)

            val teamAndPitcher: String
            // When both team and pitcher are unknown the entry is shortened, so an away game with
            // neither gives "@ TBA" rather than "@ TBA (TBA)".
            if ("TBA".equals(team, ignoreCase = true) && "TBA".equals(pitcher, ignoreCase = true)) {
                teamAndPitcher = String.format(Locale.US, "%s TBA", vs)
            } else {
                teamAndPitcher = String.format(Locale.US, "%s %s (%s)", vs, team, pitcher)
            }

            mOpponentsInfoList.add(teamAndPitcher)
        }
    }
}
