/*
 * Summarizes all of a player's opponents in one line. sortAndCountOpponents turns each entry into
 * a prefixed abbreviation, collects starting-pitcher entries and counts repeated opponents. format
 * then returns a "Starts N: ..." line when any start exists. Otherwise it lists each opponent
 * once, with its game count in front when greater than one.
 */
package com.renvivex.sports.fantasy.util.format

import android.content.Context
import android.text.TextUtils
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class DefaultOpponentFormatter : OpponentStringFormatter {
    override fun format(ctx: Context?, player: PlayerCommon?): CharSequence {
        if (player?.opponents.isNullOrEmpty()) return ""
        val startingPitchingOpponents = arrayListOf<String>()
        // LinkedHashMap keeps opponents in the order they first appear in the list.
        val opponentsWithNumOfGames = LinkedHashMap<String, AtomicInteger>()

        sortAndCountOpponents(player!!, startingPitchingOpponents, opponentsWithNumOfGames)

        if (startingPitchingOpponents.size > 0) {
            return String.format(Locale.US, "Starts %s: %s", startingPitchingOpponents.size,
                    TextUtils.join(", ", startingPitchingOpponents))
        }
        val opponentsWithGames = arrayListOf<String>()
        opponentsWithNumOfGames.forEach {
            val numOfGames = it.value.get()
            // Only counts over one are shown: two games at BOS give "2@BOS" and one game gives
            // "@BOS".
            opponentsWithGames += String.format(Locale.US, "%s%s", if (numOfGames > 1) numOfGames else "", it.key)
        }
        return opponentsWithGames.joinToString(", ")
    }

    private fun sortAndCountOpponents(player: PlayerCommon, startingPitchingList: ArrayList<String>,
                                      opponentsMap: LinkedHashMap<String, AtomicInteger>) {
        val builder = StringBuilder()
        player.opponents!!.forEach {
            var opponent = it!!.abbrev
            builder.setLength(0)
            // Without home_team, an abbreviation already starting with "@" is kept, "BYE" stays
            // bare, and any other gets "v".
            if (it.home_team.isNullOrEmpty()) {
                if ("BYE" != opponent) {
                    opponent = if (!opponent!!.startsWith("@")) "v$opponent" else opponent
                }
            } else {
                opponent = builder.append(if ("true" == it.home_team) "@" else "v").append(opponent).toString()
            }
            if (it.isStartingPitcher) {
                // A start entry is the opponent text, plus the time formatted with " M/d" when a
                // time exists.
                val gameStartTime = if (it.time.isNullOrEmpty()) opponent else
                    opponent + FantasyDataUtils.formatEpochTime(it.time, " M/d", "")
                startingPitchingList.add(gameStartTime)
            }
            // Repeated opponents reuse their counter, so the value ends as the number of entries
            // with that text.
            val opponentCount = opponentsMap[opponent] ?: opponentsMap.getOrPut(opponent, { AtomicInteger(0) })
            opponentCount.incrementAndGet()
        }
    }
}
