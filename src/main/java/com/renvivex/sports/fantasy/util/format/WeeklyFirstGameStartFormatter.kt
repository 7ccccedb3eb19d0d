package com.renvivex.sports.fantasy.util.format

import android.content.Context
import android.text.TextUtils
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Formats a first game row followed by the weekly schedule. In lock-only mode it shows just a lock
 * icon for locked players. One builder is shared by all helpers, so calls on one instance must not
 * overlap.
 */
class WeeklyFirstGameStartFormatter : OpponentStringFormatter {
    /***
     * If mShowFirstGameIfNotLocked is true then the first game info is only shown when the player
     * is not locked, otherwise it is always shown.
     */
    private var mShowFirstGameIfNotLocked = false

    /**
     * This is different than mShowFirstGameIfNotLocked in that the goal is to toggle between two modes:
     * 1) mShowLockOnly active, just show lock icon for locked players.
     * 2) mShowLockOnly not active, show first game and the weekly schedule.
     */
    private var mShowLockOnly = false

    /**
     * this is a no-alloc builder
     */
    private val sb = StringBuilder()

    fun setShowLockOnly(showLockOnly: Boolean) {
        mShowLockOnly = showLockOnly
    }

    fun setShowFirstGameIfNotLocked(show: Boolean) {
        mShowFirstGameIfNotLocked = show
    }

    /**
     * Default initializer to create the format
     * @param context
     * @param player
     * @return
     */
    override fun format(context: Context?, player: PlayerCommon?): CharSequence {
        if (player == null) {
            return ""
        }

        // We want to toggle between showing lock and 1st game info. See mShowLockOnly for why.
        if (mShowLockOnly) {
            // In lock-only mode the schedule is never shown, and unlocked players get an empty
            // string.
            return if (player.isLocked) {
                ViewUtils.createImageAndTextSpannable(context, R.drawable.lock, "", true)
            } else {
                ""
            }
        }
        // Either part may be empty. TextUtils.concat keeps the spans of the styled first game row.
        return TextUtils.concat(
                // optionally show the first game, only if player is not locked
                when {
                    // When this flag is off, the first game is shown even for locked players.
                    mShowFirstGameIfNotLocked -> {
                        if (player.isLocked) {
                            ""
                        } else {
                            // normal display the first game per specs
                            buildFirstGame(context, player)
                        }
                    }
                    else -> {
                        // normal display the first game per specs
                        buildFirstGame(context, player)
                    }
                },

                // followed by the weekly schedule
                buildSchedule(player))
    }


    /**
     * Builds the first game row: opponent and start time of the player's first game.
     *
     * @param context
     * @param player
     * @return
     */
    private fun buildFirstGame(context: Context?, player: PlayerCommon): CharSequence {
        // reset the builder
        sb.setLength(0)

        var firstGame: Opponent? = null
        // If an game opponents exist, extract the first one
        val opponents = player.opponents
        if (opponents != null) {
            // Only the first entry is used. A null first entry yields "" even if later entries
            // exist.
            firstGame = opponents.firstOrNull()
        }

        // no game, bail out
        if (firstGame == null) {
            return ""
        }

        // ex: @MIA 6/26 7:05pm
        sb.append(if ("true" == firstGame.home_team) "@" else "v")
                .append(firstGame.abbrev)
        if (firstGame.time?.isNotEmpty() == true) {
            // Same shape as the example above, with a trailing space before the line break.
            sb.append(FantasyDataUtils.formatEpochTime(firstGame.time, " M/d h:mma ", ""))
        }
        // add a line break
        sb.append("\n")

        // The builder text is copied here before buildSchedule resets the same builder, so the
        // argument order in format matters.
        return ViewUtils.createStyledTitleAndDetail(context, "1st Game: ", sb.toString(),
                R.style.MyTeam_Text_FirstGame,
                R.style.MyTeam_Text_FirstGame_Info)
    }

    /**
     * Builds the weekly schedule row: the starting pitcher games if there are any, otherwise the
     * opponents of the week with their game counts.
     *
     * @param player
     * @return
     */
    private fun buildSchedule(player: PlayerCommon?): CharSequence {
        // bail out on empty schedule
        if (player == null || player.opponents?.isEmpty() != false) {
            // Covers both a null list and an empty one, because isEmpty() != false is true for
            // null.
            return ""
        }

        // book keeping to help order at the end of the method
        val startingPitchingList = ArrayList<String?>()
        // Insertion order keeps the labels in schedule order. The key is the full label, so "@SEA"
        // and "vSEA" are counted separately.
        val opponentsMap = LinkedHashMap<String?, AtomicInteger>()

        // run through the list and gather and count the teams playing
        sortAndCountOpponents(player, startingPitchingList, opponentsMap)

        // ex: Starts 3: @BOS 6/26, vSD 6/28, @CWS 7/1
        return if (startingPitchingList.size > 0) {
            // Any starting pitcher game replaces the opponent counts entirely, e.g. two starts
            // give "Starts 2: @BOS 6/26, vSD 6/28".
            String.format(Locale.US,
                    "Starts %s: %s",
                    startingPitchingList.size,
                    startingPitchingList.joinToString(", "))
        } else {
            // consume the values, ex: vMIA, vMIA, @TOR -> "2vMIA, @TOR"
            val opponentList = mutableListOf<String>()
            opponentsMap.forEach { (key, value) ->
                val count = value.get()
                // The count prefix appears only above one, e.g. vMIA, vMIA, @TOR gives "2vMIA,
                // @TOR".
                opponentList.add(String.format(Locale.US, "%s%s", if (count > 1) count else "", key))
            }

            opponentList.joinToString(", ")
        }
    }

    /**
     * Builds a readable label for each opponent, collects the starting pitcher games and counts
     * the games against each opponent.
     *
     * @param player                to parse
     * @param startingPitchingList stores the starting pitcher games in order
     * @param opponentsMap         stores the game count per opponent label in order
     */
    private fun sortAndCountOpponents(player: PlayerCommon, startingPitchingList: MutableList<String?>, opponentsMap: LinkedHashMap<String?, AtomicInteger>) {
        // The list is non-null here because buildSchedule returns early otherwise. Every entry
        // must be non-null or this throws.
        for (nullableOpponent in player.opponents!!) {
            val opponent = nullableOpponent!!

            // create a readable opponent against the home field
            var opponentStatus = opponent.abbrev

            // re-build the opponent:
            // @SEA
            // vSEA
            // BYE
            sb.setLength(0)
            // A non-empty home_team decides the prefix: "@" for the string "true", "v" for
            // anything else.
            opponentStatus = if (!opponent.home_team.isNullOrEmpty()) {
                sb.append(if ("true" == opponent.home_team) "@" else "v").append(opponentStatus).toString()
            } else if ("BYE" != opponentStatus) {
                // Without home_team, abbrev must be non-null. An abbrev that already starts with
                // "@" keeps its prefix, and any other gets "v".
                if (!opponentStatus!!.startsWith("@")) {
                    "v$opponentStatus"
                } else {
                    opponentStatus
                }
            } else {
                opponentStatus
            }

            // prepare the starting pitcher game details
            // ex: "@MIA 6/26"
            if (opponent.isStartingPitcher) {
                // Only the date is added here, e.g. "@MIA 6/26". Without a time the bare label is
                // used.
                startingPitchingList.add(if (!opponent.time.isNullOrEmpty()) opponentStatus + FantasyDataUtils.formatEpochTime(opponent.time, " M/d", "") else opponentStatus)
            }
            // count the games against this opponent
            opponentsMap.getOrPut(opponentStatus) { AtomicInteger(0) }.incrementAndGet()
        }
    }

}
