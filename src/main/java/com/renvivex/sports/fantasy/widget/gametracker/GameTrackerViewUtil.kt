/*
 * Builds the game line shown under a player in the game tracker. The line has a title with the
 * teams, plus scores once play has begun, and a detail with the final marker, the live clock or
 * the start time. buildGameScoreLine picks the texts and a style resource by game status, asks the
 * private sport helpers for the live clock, and passes everything to
 * ViewUtils.createTitleWithDetailSpannable.
 */
package com.renvivex.sports.fantasy.widget.gametracker

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import java.util.Locale

object GameTrackerViewUtil {
    fun buildGameScoreLine(context: Context?, player: Player, sport: String?): CharSequence {
        val gameInfo = player.gameInfo
        // Without game data or an opponent there is no matchup to show, so an empty line is
        // returned.
        if (gameInfo == null || gameInfo.isEmpty()) {
            return ""
        }
        if (gameInfo["opponent"].isNullOrEmpty()) {
            return ""
        }
        // Only the exact string "1" marks a home game; anything else, a missing key included, puts
        // the player's team in the away slot and joins the teams with "@".
        val isHomeGame = "1" == gameInfo["home_game"]
        val resourceId: Int
        // The away team is listed first and the home team second.
        val homeTeam = if (isHomeGame) player.proTeam else gameInfo["opponent"]
        val awayTeam = if (isHomeGame) gameInfo["opponent"] else player.proTeam
        val homeScore = gameInfo["home_score"]
        val awayScore = gameInfo["away_score"]
        val gameStatus = gameInfo["game_status"] ?: ""
        val titleText: String
        val timeLeft = if (gameStatus == "F") {
            titleText = String.format(
                Locale.US,
                "%s %s %s %s %s - ",
                awayTeam, awayScore, if (isHomeGame) "vs" else "@", homeTeam, homeScore
            )
            resourceId = R.style.HeadToHeadCell_Text_Group4
            "Final"
        } else if (gameStatus == "P") {
            // Status "P" is a live game; a sport without a helper gets an empty clock, and the
            // title then leaves out the " - " separator.
            val remainingTimeText = when (sport) {
                "hockey" -> buildGameTimeInfoForHockey(gameInfo)
                "basketball" -> buildGameTimeInfoForBasketball(
                    gameInfo
                )

                else -> ""
            }
            titleText = String.format(
                Locale.US,
                "%s %s %s %s %s%s",
                awayTeam,
                awayScore,
                if (isHomeGame) "vs" else "@",
                homeTeam,
                homeScore,
                if (remainingTimeText.isEmpty()) "" else " - "
            )
            resourceId = R.style.HeadToHeadCell_Text_Group4_TimeLeftAppearance
            remainingTimeText
        } else {
            resourceId = R.style.HeadToHeadCell_Text_Group4
            // Other statuses show no scores; a present game_start_date_time key wins even when its
            // value is null, which gives an empty time instead of falling back to game_start_time.
            if (gameInfo.containsKey("game_start_date_time")) {
                gameInfo["game_start_date_time"] ?: ""
            } else {
                gameInfo["game_start_time"] ?: ""
            }.let { time ->
                titleText = String.format(
                    Locale.US,
                    "%s %s %s%s",
                    awayTeam, if (isHomeGame) "vs" else "@", homeTeam, if (time.isEmpty()) "" else " - "
                )
                time
            }
        }
        return ViewUtils.createTitleWithDetailSpannable(
            context,
            titleText,
            timeLeft,
            resourceId
        )
    }

    private fun buildGameTimeInfoForHockey(gameInfo: Map<String, String?>): String {
        // Period 1 to 3 gives the ordinal and the clock, 4 gives overtime and 5 a fixed shootout
        // text; 0, the fallback passed to defaultIfNotInteger, and every other value give an empty
        // string.
        val period = FantasyDataUtils.defaultIfNotInteger(
            gameInfo["period"], 0
        )
        val timeRemaining = gameInfo["time_remaining"]
        var periodText = ""
        if (period in 1..3) {
            periodText = String.format(
                Locale.US, "%s %s",
                FantasyDataUtils.ordinal(period), timeRemaining
            )
        } else if (period == 4) {
            periodText = String.format(Locale.US, "OT %s", timeRemaining)
        } else if (period == 5) {
            periodText = "SHO 0:00"
        }
        return periodText
    }

    private fun buildGameTimeInfoForBasketball(gameInfo: Map<String, String?>): String {
        var quarter = FantasyDataUtils.defaultIfNotInteger(
            gameInfo["quarter"], 0
        )
        val timeRemaining = gameInfo["time_remaining"]
        var quarterText = ""
        // Quarters above 4 are overtimes numbered from one: quarter 6 becomes 2 and shows as the
        // ordinal of 2, then OT and the clock; quarter 0 or below gives an empty string.
        if (quarter >= 5) {
            quarter -= 4
            quarterText = String.format(
                Locale.US, "%s OT %s",
                FantasyDataUtils.ordinal(quarter), timeRemaining
            )
        } else if (quarter in 1..4) {
            quarterText = String.format(
                Locale.US, "%sQ %s",
                FantasyDataUtils.ordinal(quarter), timeRemaining
            )
        }
        return quarterText
    }
}
