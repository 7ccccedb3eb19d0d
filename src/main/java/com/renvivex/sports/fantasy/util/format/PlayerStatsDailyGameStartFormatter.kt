package com.renvivex.sports.fantasy.util.format

import android.content.Context
import android.text.TextUtils
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * Formats the opponent and game start time of a player for the selected point.
 *
 * The same string builder is reused by every format call, so it is reset before each use.
 */
class PlayerStatsDailyGameStartFormatter(
    /**
     * this is the point currently
     */
    val mPoint: String? = null
) : OpponentStringFormatter {

    /**
     * this is a no-alloc builder
     */
    private val sb = StringBuilder()

    /**
     * static string formatting
     * @param context
     * @param player
     * @return
     */
    override fun format(context: Context?, player: PlayerCommon?): CharSequence {
        // Null yields an empty string. The PlayerStats check must stay ahead of the general
        // branch, because formatUsingFirstGame casts to PlayerStats.
        return if (player == null) {
            ""
        } else if (player is PlayerStats) {
            formatUsingFirstGame(player)
        } else {
            formatUsingOpponents(context, player)
        }
    }

    /**
     * This returns the game the player has on the selected point
     * @param context
     * @param player
     * @return
     */
    private fun formatUsingOpponents(context: Context?, player: PlayerCommon): CharSequence {
        // nothing to show without a selected point
        if (TextUtils.isEmpty(mPoint) || context == null) {
            // Empty when there is no selected point or no context. A selected point with no game
            // that day gives "-" below instead.
            return ""
        }

        // reset the builder
        sb.setLength(0)

        // find the selected day opponent
        val opponents: List<Opponent?> = player.opponents ?: emptyList()
        val selectedDayOpponent = opponents
            .firstOrNull {
                if (it != null) {
                    // Matches by exact string equality of the point and the opponent date. Null
                    // entries never match, and the first match wins.
                    mPoint == it.date
                } else {
                    false
                }
            }

        if (selectedDayOpponent != null) {
            // this is playing
            // @ +OPP time
            sb.append(if ("true" == selectedDayOpponent.home_team) "@" else "v").append(selectedDayOpponent.abbrev)
            if (!TextUtils.isEmpty(selectedDayOpponent.time)) {
                // The time pattern has spaces on both sides, so the result keeps a trailing space.
                sb.append(FantasyDataUtils.formatEpochTime(selectedDayOpponent.time, " h:mma ", ""))
            }
            return sb.toString()
        }

        // they are not playing on the observed point
        return "-"
    }

    /**
     * Only reached after format has checked for PlayerStats. Any other type would make the cast
     * throw.
     */
    private fun formatUsingFirstGame(player: PlayerCommon): CharSequence {
        val stats = player as PlayerStats
        val firstGame = stats.first_game
        val home = firstGame?.get("home")
        val away = firstGame?.get("away")
        val timestamp = firstGame?.get("timestamp")

        // bail out
        if (TextUtils.isEmpty(home) || TextUtils.isEmpty(away) || TextUtils.isEmpty(timestamp)) {
            return ""
        }

        // reset the string builder
        sb.setLength(0)

        // determine if the team is home or away
        val proTeam = stats.proTeam ?: ""
        // A null proTeam becomes "", which cannot equal home or away because both were checked
        // non-empty above.
        if (proTeam == home) {
            // home player
            sb.append("v").append(away)
        } else if (proTeam == away) {
            // away team
            sb.append("@").append(home)
        } else {
            // could not match the home nor the away team
            return ""
        }

        // ex: @MIA 6/26 7:05pm
        sb.append(FantasyDataUtils.formatEpochTime(timestamp, " M/d h:mma", ""))
        // The builder is shared and reset on each call, so calls on one instance must not overlap.
        return sb.toString()
    }
}
