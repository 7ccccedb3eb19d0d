package com.renvivex.sports.fantasy.data.draft.preconnect

/**
 * The draft's settings as held by the draft server; every value is a string.
 */
class DraftConfig {
    var rounds: String? = null
    var type: String? = null
    var time_limit: String? = null
}
