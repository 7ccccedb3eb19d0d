/*
 * Formats a single daily-league matchup line for a player. PlayerStats players take it from the
 * first_game map, and other players take it from the opponents entry dated mPoint. Both paths
 * clear and reuse the one sb field, so each call overwrites the buffer the previous call built.
 */
package com.renvivex.sports.fantasy.util.format

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils.emptyStringIfNull
import com.renvivex.sports.fantasy.util.ViewUtils

class DailyGameStartFormatter(private var mPoint: String? = null) : OpponentStringFormatter {
    private val sb = StringBuilder()

    override fun format(ctx: Context?, player: PlayerCommon?): CharSequence {
        return if (player == null) {
            ""
        } else player.let {
            // formatUsingFirstGame returns "" rather than null when data is missing, so a
            // PlayerStats player never falls through to formatUsingOpponents.
            val opponent = (it as? PlayerStats)?.let { formatUsingFirstGame(it) }
            opponent
                    ?: formatUsingOpponents(ctx, it)
        }
    }

    // Builds the matchup from the player's first_game entry
    private fun formatUsingFirstGame(stats: PlayerStats): CharSequence? {
        val firstGame = stats.first_game ?: return ""
        val home = firstGame["home"] // team_abbrev
        val away = firstGame["away"] // team_abbrev
        val timestamp = firstGame["timestamp"] // Epoch timestamp
        // All three first_game values must be present; if any is null or empty, the text is empty.
        if (home.isNullOrEmpty() || away.isNullOrEmpty() || timestamp.isNullOrEmpty()) {
            return ""
        }

        sb.setLength(0)
        // The player's team picks the side. With home NYY and away BOS, proTeam NYY gives "vBOS"
        // and proTeam BOS gives "@NYY". A team matching neither side yields "".
        when (emptyStringIfNull(stats.proTeam)) {
            home -> sb.append("v").append(away)
            away -> sb.append("@").append(home)
            else -> return ""
        }
        return sb.append(FantasyDataUtils.formatEpochTime(timestamp, " M/d h:mma", ""))
                .toString()
    }

    // Builds the matchup from the opponent playing on mPoint
    private fun formatUsingOpponents(ctx: Context?, player: PlayerCommon): CharSequence {
        // The context is needed for the lock spannable, so without it, or without a point, nothing
        // is shown.
        if (mPoint.isNullOrEmpty() || ctx == null) return ""

        sb.setLength(0)
        // The first opponent whose date equals mPoint is used; when none matches, "-" is returned
        // instead of an empty string.
        val opponent = player.opponents!!.firstOrNull { mPoint == it!!.date } ?: return "-"

        // The string "true" in home_team gives "@"; any other value gives "v".
        sb.append(if ("true" == opponent.home_team) "@" else "v").append(opponent.abbrev)
        if (!opponent.time.isNullOrEmpty()) {
            sb.append(FantasyDataUtils.formatEpochTime(opponent.time, " h:mma ", ""))
        }

        return if (player.isLocked) {
            ViewUtils.createImageAndTextSpannable(ctx, R.drawable.lock, sb.toString(), true)
        } else sb.toString()

    }
}
