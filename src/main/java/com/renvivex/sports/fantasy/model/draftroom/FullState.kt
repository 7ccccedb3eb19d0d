/*
 * Holds a draft room's full state as raw strings, with teams and draft results kept in maps keyed
 * by string. Each Team holds its drafted players as Pick entries and a Roster. The Roster's
 * StillFit map stores one value per position, set through setRosterPos. Pick reads its source as
 * keeper, autopick or userpick, works out skipped and valid flags from source, id and opick, and
 * turns itself into ContentValues for a row tagged with sport and league.
 */
package com.renvivex.sports.fantasy.model.draftroom

import android.content.ContentValues
import android.text.TextUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class FullState {
    var customizedorder: String? = null
    var odraftpick: String? = null
    var onautopilot: String? = null
    var onclockteamid: String? = null
    var ondeckteamid: String? = null
    var teamspresent: String? = null
    var ownerspresent: String? = null
    var pick: String? = null
    var opick: String? = null
    var round: String? = null
    var order: String? = null
    var upcomingorder: String? = null
    var upcomingorder_withroundbreaks: String? = null
    var opickindex: String? = null
    var rounds: String? = null
    var state: String? = null
    var selectionmode: String? = null
    var deadline: String? = null
    var order_type: String? = null
    var use_robot: String? = null
    var timestamp_current_pick_clock_was_started: String? = null

    /**
     * LinkedHashMap keeps insertion order, so iterating teams or results follows the order in
     * which entries were added.
     */
    var teams: MutableMap<String, Team> = LinkedHashMap()
    var results: MutableMap<String, Pick> = LinkedHashMap()

    class Team {
        var players: MutableMap<String, Pick>? = LinkedHashMap()
        var roster: Roster? = null

        class Roster {
            var stillfit: StillFit? = null
            var draft_vacancies: String? = null
            var filled: String? = null

            class StillFit {
                var maxedout: Any? = null
                var rosterPos: MutableMap<String, Any?> = LinkedHashMap()

                fun setRosterPos(name: String, value: Any?) {
                    rosterPos[name] = value
                }
            }
        }
    }

    class Pick {
        var team_id: String? = null
        var id: String? = null
        var pos: String? = null
        var opick: String? = null
        var pick: String? = null
        var rosterpos: String? = null
        var source: String? = null
        var round: String? = null
        var elig: String? = null
        var time: String? = null
        var removed: String? = null

        val isRemoved: Boolean
            get() = FantasyDataUtils.parseBoolean(removed)

        override fun toString(): String {
            return java.lang.String.format(
                "[Result] pick # %s teamid: %s playerid: %s rosterPos: %s",
                opick,
                team_id,
                id,
                rosterpos
            )
        }

        /**
         * A pick is skipped only when its id is exactly "0" and its source is empty, null or
         * keeper; source "autopick" with id "0" is not skipped.
         */
        val isSkipped: Boolean
            get() = (TextUtils.isEmpty(source) || isKeeper) && "0" == id

        val isAutopick: Boolean
            get() = "autopick" == source

        val isUserpick: Boolean
            get() = "userpick" == source

        /**
         * Since && binds tighter than ||, a keeper is always valid even without opick, while any
         * other pick needs a non-empty opick and must not be skipped.
         */
        fun isValid(): Boolean {
            return isKeeper || !TextUtils.isEmpty(opick) && !isSkipped
        }

        val isKeeper: Boolean
            get() = "keeper" == source

        /**
         * A null or non-numeric team_id gives 0 instead of throwing; for example "12a" yields 0.
         */
        val teamId: Int
            get() {
                var teamId = 0
                try {
                    teamId = team_id?.toInt() ?: 0
                } catch (nfe: NumberFormatException) {
                    // Do Nothing.
                }
                return teamId
            }

        fun setTeamId(teamId: String?) {
            team_id = teamId
        }

        fun hasTeamId(): Boolean {
            return !TextUtils.isEmpty(team_id)
        }

        fun toContentValues(sport: String?, leagueId: String?): ContentValues {
            val values = ContentValues()
            values.put("sport", sport)
            values.put("league_id", leagueId)

            // A keeper with neither opick nor round gets pick_num -1 and round_num 0; a keeper
            // with either field set keeps its own strings, even if the other is null.
            if (isKeeper && TextUtils.isEmpty(opick) && TextUtils.isEmpty(round)) {
                values.put("pick_num", -1)
                values.put("round_num", 0)
            } else {
                values.put("pick_num", opick)
                values.put("round_num", round)
            }

            values.put("team_id", team_id)

            // Skipped picks store player id "0" and the NO_ROSTER_POS marker for both positions
            // instead of their own values.
            if (!isSkipped) {
                values.put("player_id", id)
                values.put("pos", pos)
                values.put("roster_pos", rosterpos)
            } else {
                values.put("player_id", "0")
                values.put("pos", "NO_ROSTER_POS")
                values.put("roster_pos", "NO_ROSTER_POS")
            }

            // auto_pick is 1 only for source "autopick"; keeper and userpick rows get 0.
            values.put("auto_pick", if (isAutopick) 1 else 0)

            return (values)
        }
    }
}
