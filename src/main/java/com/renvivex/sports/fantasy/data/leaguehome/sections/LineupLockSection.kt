/*
 * Lineup-lock section whose data keeps lock and unlock flags, times and a lineup status, all as
 * raw strings.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

class LineupLockSection : Section() {

    var data: Data? = null

    class Data {

        companion object {
            const val STATUS_LEGAL = "legal"
            const val STATUS_ILLEGAL = "illegal"
        }

        var has_locked: String? = null
        var has_unlocked: String? = null
        var effective_point: String? = null
        var lock_time: String? = null
        var unlock_time: String? = null
        /**
         * Has named values STATUS_LEGAL and STATUS_ILLEGAL, and any other string has no constant
         * here.
         */
        var lineup_status: String? = null
        var has_unlocked_players: String? = null
        var has_locked_players: String? = null
    }
}
