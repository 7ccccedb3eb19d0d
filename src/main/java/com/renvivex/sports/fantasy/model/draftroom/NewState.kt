/*
 * Carries an incremental draft-room state update as raw strings, with a parsed robot flag.
 * toString prints the status fields and converts three server timestamps, given in seconds, to
 * HH:mm:ss text through parseServerTimestamp.
 */
package com.renvivex.sports.fantasy.model.draftroom

import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.internal.toLongOrDefault

class NewState {
    var currenttime: String? = null
    var currenthirestime: String? = null
    var deadline: String? = null
    var onautopilot: String? = null
    var onclockteamid: String? = null
    var ondeckteamid: String? = null
    var teamspresent: String? = null
    var ownerspresent: String? = null
    var pick: String? = null
    var state: String? = null
    var opick: String? = null
    var round: String? = null
    var upcomingorder: String? = null
    var rounds: String? = null
    var order_type: String? = null
    var use_robot: String? = null
    var timestamp_current_pick_clock_was_started: String? = null

    override fun toString(): String {
        // SimpleDateFormat uses the default time zone, so the printed times are local clock times.
        val format = SimpleDateFormat("HH:mm:ss", Locale.US)
        return ("[Newstate]"
                + "\n\tState: " + state
                + "\n\tRound: " + round + " /  Pick: " + opick
                + "\n\tOn the clock teamid: " + onclockteamid
                + "\n\tOn the deck teamid: " + ondeckteamid
                + "\n\tTeams present: " + teamspresent
                + "\n\tts current: " + format.format(Date(parseServerTimestamp(currenttime)))
                + "\n\tts current pick clock started at: " + format.format(Date(parseServerTimestamp(timestamp_current_pick_clock_was_started)))
                + "\n\tts deadline: " + format.format(Date(parseServerTimestamp(deadline)))
                + "\n\tuse robot: " + use_robot
                + "\n===================================")
    }

    /**
     * Returns the result of FantasyDataUtils.parseBoolean for use_robot, so which strings count as
     * true depends on that utility.
     */
    fun useRobot(): Boolean {
        return FantasyDataUtils.parseBoolean(use_robot)
    }

    /**
     * Turns seconds into milliseconds. Null or non-numeric input yields 0: "1700" gives 1700000,
     * while "abc" gives 0, which formats as the epoch.
     */
    private fun parseServerTimestamp(timestamp: String?): Long {
        return 1000L * (timestamp?.toLongOrDefault(0L) ?: 0L)
    }
}
