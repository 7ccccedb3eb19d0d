package com.renvivex.sports.fantasy.data.draft.ranklist

/**
 * A rankings source of the draft ranklist: its key and the label shown for it.
 */
class RankingsAuthor {
    var key: String? = null
    var label: String? = null
}
