/*
 * Describes one scheduled matchup: times, home and bye flags, head-to-head record, weather text
 * and two nested PlayerProfile objects. Dates and period use -1 as unknown while records and float
 * stats use 0, and clear() restores all of them, clearing the nested profiles in place.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class Game {

    companion object {

        const val UNKNOWN_RECORD = 0
        const val UNKNOWN_RANK = 0
        const val UNKNOWN_DATE = -1L
        const val UNKNOWN_STAT = 0f
        const val UNKNOWN_PERIOD = -1
    }

    var time = UNKNOWN_DATE

    var date = UNKNOWN_DATE

    var isHomeGame = false

    var isByeWeek = false

    var period = UNKNOWN_PERIOD

    /**
     * Each Game builds its own two PlayerProfile instances; as vals they are reset rather than
     * replaced.
     */
    val opponent = PlayerProfile()

    val startingPitcher = PlayerProfile()

    var careerERA = UNKNOWN_STAT

    var winsAgainstOpponent = UNKNOWN_RECORD
    var lossesAgainstOpponent = UNKNOWN_RECORD
    var tiesAgainstOpponent = UNKNOWN_RECORD

    /**
     * Private so that the setters can map null to an empty string; the getters therefore never
     * return null.
     */
    private var mOpposingTeamAbbr = ""
    private var mWeatherDescription = ""
    private var mWeatherIconUrl = ""

    // Analysis
    var opponentRankVsPos = UNKNOWN_RECORD
    var opponentPPG = UNKNOWN_STAT

    fun clear() {
        time = UNKNOWN_DATE
        date = UNKNOWN_DATE
        isHomeGame = false
        isByeWeek = false
        period = UNKNOWN_PERIOD
        opponent.clear()
        startingPitcher.clear()
        careerERA = UNKNOWN_STAT
        winsAgainstOpponent = UNKNOWN_RECORD
        lossesAgainstOpponent = UNKNOWN_RECORD
        tiesAgainstOpponent = UNKNOWN_RECORD
        mOpposingTeamAbbr = ""
        mWeatherDescription = ""
        mWeatherIconUrl = ""
        opponentRankVsPos = UNKNOWN_RECORD
        opponentPPG = UNKNOWN_STAT
    }

    fun getOpposingTeamAbbr(): String {
        return mOpposingTeamAbbr
    }

    /**
     * Example: setOpposingTeamAbbr(null) followed by getOpposingTeamAbbr() returns an empty
     * string.
     */
    fun setOpposingTeamAbbr(opposingTeamAbbr: String?) {
        mOpposingTeamAbbr = opposingTeamAbbr ?: ""
    }

    fun getWeatherDescription(): String {
        return mWeatherDescription
    }

    fun setWeatherDescription(weatherDescription: String?) {
        mWeatherDescription = weatherDescription ?: ""
    }

    fun getWeatherIconUrl(): String {
        return mWeatherIconUrl
    }

    fun setWeatherIconUrl(weatherIconUrl: String?) {
        mWeatherIconUrl = weatherIconUrl ?: ""
    }
}
