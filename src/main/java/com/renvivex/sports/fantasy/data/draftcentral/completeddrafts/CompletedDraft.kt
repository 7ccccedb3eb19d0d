package com.renvivex.sports.fantasy.data.draftcentral.completeddrafts

/**
 * A draft that has finished; start_utime is in epoch seconds.
 */
class CompletedDraft {
    var id: String? = null
    var team_id: String? = null
    var league_name: String? = null
    var start_utime: String? = null
}
