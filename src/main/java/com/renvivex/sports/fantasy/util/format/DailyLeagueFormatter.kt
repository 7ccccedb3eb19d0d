/*
 * Lists every matchup a player has on the date held in mPoint, joined with ", ". Each matchup is
 * an "@" or "v" prefixed abbreviation, plus a time when present, with "Starts " in front for
 * starting pitchers. setPoint keeps mPoint non-null by storing an empty string for null.
 */
package com.renvivex.sports.fantasy.util.format

import android.content.Context
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils.emptyStringIfNull

class DailyLeagueFormatter() : OpponentStringFormatter {

    var mPoint: String = ""

    constructor(point: String?) : this() {
        setPoint(point)
    }

    fun setPoint(point: String?) {
        mPoint = emptyStringIfNull(point)
    }

    override fun format(ctx: Context?, player: PlayerCommon?): CharSequence {
        if (player?.opponents.isNullOrEmpty()) return ""
        // The HashSet drops identical matchup strings, such as two games with no time. Its
        // iteration order, not the list order, decides the joined output.
        val opponents = HashSet<String>()
        val builder = StringBuilder()
        player?.opponents.orEmpty().forEach {
            if (mPoint == it!!.date) {
                builder.setLength(0)
                builder.append(if ("true" == it.home_team) "@" else "v")
                builder.append(it.abbrev)
                if (!it.time.isNullOrEmpty()) {
                    builder.append(FantasyDataUtils.formatEpochTime(it.time, " h:mma", ""))
                }
                if(it.isStartingPitcher) {
                    // The prefix is inserted after the time is appended, so it always leads the
                    // entry.
                    builder.insert(0, "Starts ")
                }
                opponents.add(builder.toString())
            }
        }

        return opponents.joinToString(", ")
    }
}
