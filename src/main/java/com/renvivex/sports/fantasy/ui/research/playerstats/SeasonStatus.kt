package com.renvivex.sports.fantasy.ui.research.playerstats

// One of: pre (preseason), reg (regular season), or pst (postseason)
enum class SeasonStatus(val value: String) {
    PRE_SEASON("pre"),
    REGULAR("reg"),
    POST_SEASON("pst");

    companion object {
        /**
         * Matching is exact and case-sensitive. Any other string gives null.
         */
        fun fromValue(v : String) : SeasonStatus? = SeasonStatus.values().firstOrNull {
            v == it.value
        }
    }
}
