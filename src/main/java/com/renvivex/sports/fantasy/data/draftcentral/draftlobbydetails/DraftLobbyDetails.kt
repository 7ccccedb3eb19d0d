/*
 * Holds draft lobby details in which every field, including counts, dates and times, is nullable
 * text.
 */
package com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails

class DraftLobbyDetails {
    var name: String? = null
    var start_date: String? = null
    var start_time: String? = null
    var roster_size: String? = null
    var member_limit: String? = null
    var member_count: String? = null
    /**
     * The permission flags are strings rather than Boolean, so any truth test must compare or
     * parse text.
     */
    var can_join: String? = null
    var can_enter: String? = null
    var can_quit: String? = null
    var can_edit_teamname: String? = null
    var can_edit_email: String? = null
    var can_rank_players: String? = null
    var format: String? = null
    var scoring_system: String? = null
    var league_type: String? = null
    var start_pretty: String? = null
    var countdown_seconds: String? = null
    var unix_start_time: String? = null
    /**
     * members is declared nullable yet starts as an empty list.
     */
    var members: List<Member>? = ArrayList()
}
