/*
 * Holds a draft's settings for a request body; every value is a nullable String that starts as
 * null, so counts, timers, flags and dates all travel as text, and the class has no JSON
 * conversion of its own.
 */
package com.renvivex.sports.fantasy.repository.payload

class DraftManagementPayload {
    var type: String? = null
    var num_rounds: String? = null
    var roster_input_method: String? = null
    var use_robot: String? = null
    var time_per_pick_live_draft: String? = null
    var time_per_pick_extended_draft: String? = null
    var robot_timer_start: String? = null
    var robot_timer_end: String? = null
    var pick_notification_email: String? = null
    var who_to_bid_on: String? = null
    var auction_reserve_draft: String? = null
    var auction_reserve_draft_rounds: String? = null
    var time_per_pick_auction_reserve_draft: String? = null
    var salary_cap: String? = null
    var nomination_time_limit: String? = null
    var bid_time_limit: String? = null
    /**
     * The scheduled flag, date and time are kept as text with no format checked here.
     */
    var scheduled: String? = null
    var draft_date: String? = null
    var draft_time: String? = null
}
