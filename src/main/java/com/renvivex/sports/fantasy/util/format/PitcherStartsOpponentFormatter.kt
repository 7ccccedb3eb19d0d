/*
 * Builds a "Starts N: ..." line listing only the opponents a player starts against as pitcher, or
 * "" when there are none. Each opponent is written into the sb field, reset per entry. The entry
 * gets an "@" or "v" prefix, or keeps an existing "@", plus the time with pattern " M/d " when a
 * time is present.
 */
package com.renvivex.sports.fantasy.util.format

import android.content.Context
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.util.Locale

class PitcherStartsOpponentFormatter : OpponentStringFormatter {
    var sb = StringBuilder()

    override fun format(context: Context?, player: PlayerCommon?): CharSequence {
        if (player == null || player.opponents.isNullOrEmpty()) return ""
        val startingPitchingOpponents = ArrayList<String>()
        sortAndCountOpponents(player, startingPitchingOpponents)
        var startLine = ""
        if (startingPitchingOpponents.isNotEmpty()) {
            startLine = String.format(Locale.US, "Starts %s: %s", startingPitchingOpponents.size,
                    startingPitchingOpponents.joinToString(", "))
        }
        return startLine
    }

    private fun sortAndCountOpponents(metadata: PlayerCommon,
                                      startingPitchingOpponents: ArrayList<String>) {
        metadata.opponents!!.forEach {
            val abbrev = it!!.abbrev
            // sb is a field reused across entries and calls, so it must be emptied before each
            // opponent.
            sb.setLength(0)
            if (it.home_team.isNullOrEmpty()) {
                // A "BYE" entry leaves sb empty, and the trailing time is still appended when
                // present.
                if ("BYE" != abbrev) {
                    if (!abbrev!!.startsWith("@")) sb.append("v")
                    sb.append(abbrev)
                }
            } else {
                sb.append(if ("true" == it.home_team) "@" else "v").append(abbrev)
            }
            if (it.time.isNullOrEmpty().not()) {
                sb.append(FantasyDataUtils.formatEpochTime(it.time, " M/d ", ""))
            }
            // Every entry is formatted, but only starts are kept. Two starts give "Starts 2: "
            // followed by both entries joined with ", ", each keeping the pattern's trailing
            // space.
            if (it.isStartingPitcher) {
                startingPitchingOpponents.add(sb.toString())
            }
        }
    }
}
