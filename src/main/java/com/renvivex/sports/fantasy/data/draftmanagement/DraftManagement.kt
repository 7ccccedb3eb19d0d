/*
 * Groups draft settings, each wrapped in a ValueNode that pairs its current value with possible
 * values, a default, a label and a validity flag. Every setting starts null, so any of them may be
 * missing.
 */
package com.renvivex.sports.fantasy.data.draftmanagement

import com.renvivex.sports.fantasy.data.ApiResponseBody

class DraftManagement : ApiResponseBody()
{
    var draft_date: ValueNode? = null
    var robot_timer_start: ValueNode? = null
    var pick_notification_email: ValueNode? = null
    var roster_input_method: ValueNode? = null
    var who_to_bid_on: ValueNode? = null
    var time_per_pick_extended_draft: ValueNode? = null
    var num_rounds: ValueNode? = null
    var scheduled: ValueNode? = null
    var nomination_time_limit: ValueNode? = null
    var draft_time: ValueNode? = null
    var robot_timer_end: ValueNode? = null
    var use_robot: ValueNode? = null
    var auction_reserve_draft: ValueNode? = null
    var auction_reserve_draft_rounds: ValueNode? = null
    var time_per_pick_live_draft: ValueNode? = null
    var time_per_pick_auction_reserve_draft: ValueNode? = null
    var bid_time_limit: ValueNode? = null
    var type: ValueNode? = null
    var salary_cap: ValueNode? = null
    var draft_name: ValueNode? = null
    var draft_order_approved: ValueNode? = null
    /**
     * Unlike the other settings, the status is a bare string rather than a ValueNode, so it has no
     * label, options or validity flag.
     */
    var current_draft_status: String? = null
}
