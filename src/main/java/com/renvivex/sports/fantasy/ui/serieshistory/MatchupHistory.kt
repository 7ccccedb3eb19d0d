/*
 * Turns a series-history response into display values for a head-to-head comparison of two fantasy
 * teams, left and right. The constructor runs three bind steps in a fixed order. The compared-team
 * entry first sets ids, points and a shared streak. The team list is then matched against those
 * ids to fill names, logos and two selection lists, and the matchup results are oriented by the
 * left id. The public getters only read this state, turning it into strings or colored spans
 * through shared helpers that map W, L and T to green, red and grey.
 */
package com.renvivex.sports.fantasy.ui.serieshistory

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.serieshistory.SeriesHistoryBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils

internal class MatchupHistory(
        seriesHistoryBody: SeriesHistoryBody,
        leftTeamId: String,
        rightTeamId: String
) {

    // Used to track the value of the streak count and color for a team
    companion object {
        /**
         * OUTCOME_UNKNOWN lies outside the three outcomes, so it falls into the else branches that
         * render "-" or empty grey text.
         */
        private const val OUTCOME_UNKNOWN = -1
        private const val WIN = 0
        private const val LOSE = 1
        private const val TIE = 2
    }

    /**
     * Holds one team's display data; for the two compared teams the same instance is read by the
     * getters and placed in the selection lists.
     */
    class Team {
        var id: String? = null
        var logo: String? = null
        var name: String? = null
        var isCurrentlyInLeague: Boolean = false
        var points: Float = 0f
        /**
         * Holds one of the outcome constants; it stays OUTCOME_UNKNOWN when the response gives no
         * usable streak.
         */
        var streakValue: Int = OUTCOME_UNKNOWN
        var streakCount: Int = 0
    }

    /**
     * One matchup already turned so that left and right mean the compared teams, whichever side
     * was home.
     */
    private class MatchupResult {
        var year: String? = null
        var period: String? = null
        var leftTeamOutcome: Int = 0
        var leftTeamScore: Float = 0f
        var rightTeamOutcome: Int = 0
        var rightTeamScore: Float = 0f
    }

    /**
     * Each index is the list size just before the compared team is added in bindTeamList; it stays
     * 0 if that id never appears in the team list.
     */
    var leftTeamIndexInList: Int = 0
        private set
    var rightTeamIndexInList: Int = 0
        private set

    /**
     * The left list holds the left team plus every team that is neither compared team, and the
     * right list mirrors it, so neither list offers the opposite compared team.
     */
    private val mLeftTeamList = mutableListOf<Team>()
    private val mRightTeamList = mutableListOf<Team>()
    private val mMatchupResults = mutableListOf<MatchupResult>()

    private val mLeftTeam = Team()
    private val mRightTeam = Team()
    private val mSeriesLeader: String
    private val mLeadingDescription: String
    private val mTeamsHavePlayed: Boolean
    private val mSeriesTied: Boolean

    val leftTeamList: List<Team>
        get() = mLeftTeamList

    val rightTeamList: List<Team>
        get() = mRightTeamList

    val leftTeamLogoUrl: String?
        get() = getHigherQualityLogoUrl(mLeftTeam.logo)

    val rightTeamLogoUrl: String?
        get() = getHigherQualityLogoUrl(mRightTeam.logo)

    val matchupCount: Int
        get() = mMatchupResults.size

    init {
        mLeftTeam.id = leftTeamId
        mRightTeam.id = rightTeamId

        // bindComparedTeams must run first because it may replace the constructor ids, and both
        // later steps match on mLeftTeam.id and mRightTeam.id. Each !! throws NullPointerException
        // when series_history, its teams, its results or any of the four later fields is missing,
        // and [0] throws on an empty team list.
        bindComparedTeams(seriesHistoryBody.series_history!!.vs_opponent?.teams!![0])
        bindTeamList(seriesHistoryBody.series_history!!.teams)
        bindMatchupResults(seriesHistoryBody.series_history!!.results!!)

        mSeriesLeader = seriesHistoryBody.series_history?.series_leader!!
        mLeadingDescription = seriesHistoryBody.series_history?.description!!
        mTeamsHavePlayed = seriesHistoryBody.series_history?.haveTeamsEverPlayer()!!
        mSeriesTied = seriesHistoryBody.series_history?.isSeriesTied()!!
    }

    /**
     * Never-played is checked before a tie; in a tie the description text stands in as the
     * headline.
     */
    fun getSeriesLeader(context: Context): String {
        if (!mTeamsHavePlayed) {
            return context.getString(R.string.series_history_never_played)
        }

        if (mSeriesTied) {
            return mLeadingDescription
        }

        return mSeriesLeader
    }

    fun getLeadingDescription(context: Context): String {
        // The tie check comes first, so a tied series gives an empty description even if the teams
        // never played; a never-played pair gets the rivalry text only when both are currently in
        // the league.
        if (mSeriesTied) {
            return ""
        }

        if (!mTeamsHavePlayed) {
            return if (mLeftTeam.isCurrentlyInLeague && mRightTeam.isCurrentlyInLeague) {
                context.getString(R.string.series_history_rivalry)
            }
            else {
                ""
            }
        }

        return mLeadingDescription
    }


    fun teamsHavePlayed(): Boolean {
        return mTeamsHavePlayed
    }

    private fun getHigherQualityLogoUrl(url: String?) : String? {
        // For example "logo_36x36.png" becomes "logo_100x100.png"; a null url stays null, and a
        // url without the size token comes back unchanged.
        return url?.replace("36x36", "100x100")
    }

    // The team streaks always displays from the perspective of the team itself and
    // from a perspective of the opponent
    // e.g. the left team will display it's streak as a win (green)
    //      the right team will display it's streak as a loss (red)
    fun getStreakLeft(context: Context): Spannable {
        return getStreakSpannable(context, mLeftTeam)
    }

    fun getStreakRight(context: Context): Spannable {
        return getStreakSpannable(context, mRightTeam)
    }

    fun getPointsLeft(context: Context): Spannable {
        return getPointsSpannable(context, mLeftTeam, mRightTeam)
    }

    fun getPointsRight(context: Context): Spannable {
        return getPointsSpannable(context, mRightTeam, mLeftTeam)
    }

    // The matches display the left and right team matchup results
    fun getLeftMatchupScores(index: Int): String {
        // Out-of-range indices, including any index when there are no results, yield an empty
        // value instead of throwing; the other indexed getters follow the same rule.
        if (index < 0 || index >= mMatchupResults.size) {
            return ""
        }

        // For example, a left score of 110.0 and a right score of 95.5 give "110-95.5" here and
        // "95.5-110" from getRightMatchupScores.
        return String.format("%s-%s",
                formatPoints(mMatchupResults[index].leftTeamScore),
                formatPoints(mMatchupResults[index].rightTeamScore)
        )
    }

    fun getRightMatchupScores(index: Int): String {
        if (index < 0 || index >= mMatchupResults.size) {
            return ""
        }

        return String.format("%s-%s",
                formatPoints(mMatchupResults[index].rightTeamScore),
                formatPoints(mMatchupResults[index].leftTeamScore)
        )
    }

    fun getLeftMatchupOutcome(context: Context, index: Int): Spannable {
        if (index < 0 || index >= mMatchupResults.size) {
            return SpannableString("")
        }

        return getOutcomeSpannable(context, mMatchupResults[index].leftTeamOutcome)
    }

    fun getRightMatchupOutcome(context: Context, index: Int): Spannable {
        if (index < 0 || index >= mMatchupResults.size) {
            return SpannableString("")
        }

        return getOutcomeSpannable(context, mMatchupResults[index].rightTeamOutcome)
    }

    fun getMatchupDate(index: Int): String {
        if (index < 0 || index >= mMatchupResults.size) {
            return ""
        }

        // A null year or period prints as "null", since %s formats null that way.
        return String.format("%s (PD %s)", mMatchupResults[index].year, mMatchupResults[index].period)
    }

    private fun getOutcomeSpannable(context: Context, outcome: Int): Spannable {
        // Any value other than WIN, LOSE or TIE, such as OUTCOME_UNKNOWN, leaves empty text in
        // grey; TIE keeps the grey color.
        var text = ""
        var color = R.color.text_color_light_grey

        when (outcome) {
            WIN -> {
                text = "W"
                color = R.color.text_color_green
            }

            TIE -> text = "T"

            LOSE -> {
                text = "L"
                color = R.color.text_color_red
            }

        }

        val outcomeSpannable = SpannableString(text)
        outcomeSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return outcomeSpannable
    }


    private fun getStreakSpannable(context: Context, team: Team) : Spannable {
        var color = R.color.text_color_light_grey
        // The text is the letter and the count, for example WIN with streakCount 3 gives green "W
        // - 3".
        val streak = when (team.streakValue) {
            WIN -> {
                color = R.color.text_color_green
                String.format("W - %s", team.streakCount)
            }

            LOSE -> {
                color = R.color.text_color_red
                String.format("L - %s", team.streakCount)
            }

            TIE ->
                String.format("T - %s", team.streakCount)

            else -> "-"
        }

        val streakSpannable = SpannableString(streak)
        streakSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, streak.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return streakSpannable
    }


    private fun getPointsSpannable(context: Context, currentTeam: Team, compareTeam: Team) : Spannable {
        // Before any meeting the text is "-", but the color is still chosen from the stored points
        // below.
        val points = if (mTeamsHavePlayed) {
            formatPoints(currentTeam.points)
        }
        else {
            "-"
        }

        val color =
            when {
                // Higher points than the other team is green, lower is red and equal is grey; for
                // example 1200.5 against 1180 colors the left green and the right red.
                currentTeam.points > compareTeam.points -> R.color.text_color_green

                currentTeam.points < compareTeam.points -> R.color.text_color_red

                else -> R.color.text_color_light_grey
            }

        val pointsSpannable = SpannableString(points)
        pointsSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, points.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return pointsSpannable
    }

    private fun formatPoints(point: Float): String {
        // Whole values drop the decimal: 112.0 gives "112", while 112.5 stays "112.5".
        val intValue = point.toInt()
        return if (point == intValue.toFloat()) {
            intValue.toString()
        }
        else {
            point.toString()
        }
    }

    private fun bindComparedTeams(leftTeam: SeriesHistoryBody.Team?) {
        // Returning early leaves ids, points and streaks at their constructor values.
        if (leftTeam == null || leftTeam.opponents.isNullOrEmpty() || leftTeam.opponents?.getOrNull(0) == null) {
            return
        }

        val rightTeam = leftTeam.opponents?.getOrNull(0)

        mLeftTeam.id = leftTeam.id
        // The opponent record's PF goes to the left team and its PA to the right team, with 0.0
        // passed as the default.
        mLeftTeam.points = FantasyDataUtils.defaultIfNotFloat(rightTeam?.PF, 0.0f)
        mRightTeam.id = rightTeam!!.id
        mRightTeam.points = FantasyDataUtils.defaultIfNotFloat(rightTeam.PA, 0.0f)

        if (leftTeam.opponents?.getOrNull(0)?.streak != null) {
            // One streak length is shared, so both teams show the same count with mirrored
            // outcomes.
            mLeftTeam.streakCount = FantasyDataUtils.defaultIfNotInteger(rightTeam.streak?.length, 0)
            mRightTeam.streakCount = mLeftTeam.streakCount

            // The result letter applies to the left team and its opposite to the right, so "L"
            // makes the left LOSE and the right WIN; any other letter leaves both at
            // OUTCOME_UNKNOWN.
            when (rightTeam.streak?.result ?: "") {
                "L" -> {
                    mLeftTeam.streakValue = LOSE
                    mRightTeam.streakValue = WIN
                }

                "T" -> {
                    mLeftTeam.streakValue = TIE
                    mRightTeam.streakValue = TIE
                }

                "W" -> {
                    mLeftTeam.streakValue = WIN
                    mRightTeam.streakValue = LOSE
                }


            }
        }
    }

    private fun bindTeamList(seriesHistoryTeams: List<SeriesHistoryBody.Team>?) {
        if (seriesHistoryTeams == null) {
            return
        }

        for (seriesHistoryTeam in seriesHistoryTeams) {
            // A team matching the left id fills mLeftTeam itself, so its name, logo and league
            // flag reach the same object the streak and points getters read.
            if (seriesHistoryTeam.id == mLeftTeam.id) {
                mLeftTeam.logo = seriesHistoryTeam.logo
                mLeftTeam.name = seriesHistoryTeam.name
                mLeftTeam.isCurrentlyInLeague = seriesHistoryTeam.isCurrentlyInLeague()
                leftTeamIndexInList = mLeftTeamList.size

                mLeftTeamList.add(mLeftTeam)
            }
            else if (seriesHistoryTeam.id == mRightTeam.id) {
                mRightTeam.logo = seriesHistoryTeam.logo
                mRightTeam.name = seriesHistoryTeam.name
                mRightTeam.isCurrentlyInLeague = seriesHistoryTeam.isCurrentlyInLeague()
                rightTeamIndexInList = mRightTeamList.size

                mRightTeamList.add(mRightTeam)
            }
            else {
                // Every other team gets one new instance added to both lists, so both lists keep
                // the response's order.
                val alternateTeam = Team()
                alternateTeam.id = seriesHistoryTeam.id
                alternateTeam.name = seriesHistoryTeam.name
                alternateTeam.logo = seriesHistoryTeam.logo
                alternateTeam.isCurrentlyInLeague = seriesHistoryTeam.isCurrentlyInLeague()

                mLeftTeamList.add(alternateTeam)
                mRightTeamList.add(alternateTeam)
            }
        }
    }

    private fun bindMatchupResults(results: List<SeriesHistoryBody.Result>?) {
        if (results.isNullOrEmpty()) {
            return
        }
        
        for (result in results) {
            // result!! throws when the results list holds a null entry; results with no periods
            // are skipped.
            if (result!!.periods.isNullOrEmpty()) {
                continue
            }

            for (period in result.periods.orEmpty()) {
                for (matchup in period.matchups) {
                    // Matchups missing either side are dropped, so matchupCount can be lower than
                    // the number of matchups in the response.
                    if (matchup.away_team == null || matchup.home_team == null) {
                        continue
                    }

                    val matchupResult = MatchupResult().apply {
                        year = result.year
                        this.period = period.period
                    }

                    // When home is the left team its values go left; every other matchup is read
                    // with the away side as left.
                    if (matchup.home_team?.id == mLeftTeam.id) {
                        matchupResult.leftTeamScore = FantasyDataUtils.defaultIfNotFloat(matchup.home_team?.points, 0.0f)
                        matchupResult.leftTeamOutcome = outcomeStringToValue(matchup.home_team?.result)
                        matchupResult.rightTeamScore = FantasyDataUtils.defaultIfNotFloat(matchup.away_team?.points, 0.0f)
                        matchupResult.rightTeamOutcome = outcomeStringToValue(matchup.away_team?.result)
                    }
                    else {
                        matchupResult.leftTeamScore = FantasyDataUtils.defaultIfNotFloat(matchup.away_team?.points, 0.0f)
                        matchupResult.leftTeamOutcome = outcomeStringToValue(matchup.away_team?.result)
                        matchupResult.rightTeamScore = FantasyDataUtils.defaultIfNotFloat(matchup.home_team?.points, 0.0f)
                        matchupResult.rightTeamOutcome = outcomeStringToValue(matchup.home_team?.result)
                    }

                    mMatchupResults.add(matchupResult)
                }
            }
        }
    }

    private fun outcomeStringToValue(outcome: String?): Int {
        // Unrecognized or null letters map to OUTCOME_UNKNOWN.
        return when (outcome) {
            "W" -> WIN
            "L" -> LOSE
            "T" -> TIE
            else -> OUTCOME_UNKNOWN
        }
    }
}
