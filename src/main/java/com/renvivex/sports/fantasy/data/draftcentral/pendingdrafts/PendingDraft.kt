package com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts

/**
 * A draft the user's team has not drafted in yet; start_utime is in epoch seconds.
 */
class PendingDraft {
    var id: String? = null
    var team_id: String? = null
    var league_name: String? = null
    var start_utime: String? = null
    var num_teams: String? = null
    var pick_number: String? = null
}
