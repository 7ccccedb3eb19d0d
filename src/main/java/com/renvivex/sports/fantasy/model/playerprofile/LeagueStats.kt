/*
 * Holds a player's fantasy points and ranks, year-to-date and projected, each with a secondary
 * counterpart; clear() resets all eight to the sentinels.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class LeagueStats {
    companion object {
         /**
          * Zero doubles as unknown here, so a real score or rank of zero reads the same as an
          * unset one.
          */
         const val UNKNOWN_FPTS = 0.0f
         const val UNKNOWN_RANK = 0
    }

    var ytdFpts = UNKNOWN_FPTS
    var rank = UNKNOWN_RANK
    var projFpts = UNKNOWN_FPTS
    var ytdFptsSecondary = UNKNOWN_FPTS
    var projFptsSecondary = UNKNOWN_FPTS
    var rankSecondary = UNKNOWN_RANK
    var projRank = UNKNOWN_RANK
    var projRankSecondary = UNKNOWN_RANK
    fun clear() {
        ytdFpts = UNKNOWN_FPTS
        rank = UNKNOWN_RANK
        projFpts = UNKNOWN_FPTS
        ytdFptsSecondary = UNKNOWN_FPTS
        projFptsSecondary = UNKNOWN_FPTS
        rankSecondary = UNKNOWN_RANK
        projRank = UNKNOWN_RANK
        projRankSecondary = UNKNOWN_RANK
    }
}
