/*
 * Formats only the first opponent of a player: a prefixed abbreviation, the time with pattern "
 * EEE h:mma", and a lock icon when the player is locked. A null player, an empty list or a null
 * first entry gives "".
 */
package com.renvivex.sports.fantasy.util.format

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils

class LeagueRosterFootballOpponentFormatter : OpponentStringFormatter {
    override fun format(ctx: Context?, player: PlayerCommon?): CharSequence {
        if (player == null) {
            return ""
        }
        if (player.opponents.isNullOrEmpty().not()) {
            val opponent = player.opponents?.first()
            if (opponent == null) return ""
            val builder = StringBuilder()
            var abbrev = opponent.abbrev
            when {
                // Without home_team, "BYE" or an abbreviation already starting with "@" is shown
                // as is; any other gets "v".
                opponent.home_team.isNullOrEmpty() -> if ("BYE" == abbrev) {
                    builder.append(abbrev)
                } else if (!abbrev!!.startsWith("@")) {
                    builder.append("v").append(abbrev)
                } else builder.append(abbrev)
                else -> {
                    // The builder is cleared and refilled with the same text, so it ends holding,
                    // for example, "@DAL" for home_team "true".
                    abbrev = builder.append(if ("true" == opponent.home_team) "@" else "v").append(abbrev).toString()
                    builder.setLength(0)
                    builder.append(abbrev)
                }
            }

            if (!opponent.time.isNullOrEmpty()) {
                builder.append(FantasyDataUtils.formatEpochTime(opponent.time, " EEE h:mma", ""))
            }
            return if (player.isLocked) {
                ViewUtils.createImageAndTextSpannable(ctx, R.drawable.lock, builder.toString(), true)
            } else builder.toString()

        } else {
            return ""
        }
    }
}
