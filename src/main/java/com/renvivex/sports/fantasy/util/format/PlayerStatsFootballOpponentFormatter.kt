package com.renvivex.sports.fantasy.util.format

import android.content.Context
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * Formats the current opponent and game start time of a football player.
 */
class PlayerStatsFootballOpponentFormatter : OpponentStringFormatter {

    /**
     * static string formatting
     * @param context
     * @param player
     * @return
     */
    override fun format(ctx: Context?, player: PlayerCommon?): CharSequence {

        //vs SEA 10:15 PM
        //@SEA 10:15 PM
        //BYE

        // create the buffer
        val sb = StringBuilder()

        // starter guard
        if (player == null) {
            // Null player or null opponent gives an empty string.
            return sb.toString()
        }

        // lets just look at the current opponent
        val opponent = player.opponent
        if (opponent == null) {
            return sb.toString()
        }

        // ex: vs PIT, @PIT or BYE
        if ("BYE" == opponent || opponent.startsWith("@")) {
            // "BYE" and labels already starting with "@" are shown unchanged. Anything else gets
            // the "vs " prefix, e.g. "PIT" becomes "vs PIT".
            sb.append(opponent)
        } else {
            sb.append("vs ")
                    .append(opponent)
        }

        // append if games time is present
        if (player.gametime?.isNotEmpty() == true) {
            // The pattern starts with a space and adds the weekday, e.g. "vs PIT" followed by "
            // Sun 1:00PM".
            sb.append(FantasyDataUtils.formatEpochTime(player.gametime, " EEE h:mma", ""))
        }

        return sb.toString()
    }

}
