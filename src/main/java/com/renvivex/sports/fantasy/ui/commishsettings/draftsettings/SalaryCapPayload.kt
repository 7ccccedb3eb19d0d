/*
 * Groups salary cap, bid time limit and nomination time limit draft settings as a
 * DraftSettingsPayload subtype.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

/**
 * Only time_per_pick_auction_reserve_draft has no null default, so every constructor call must
 * pass it, even if only as null.
 */
internal data class SalaryCapPayload(
    val draft_date: String? = null,
    val draft_time: String? = null,
    val scheduled: String? = null,
    val auction_reserve_draft_rounds: String? = null,
    val type: String? = null,
    val who_to_bid_on: String? = null,
    val nomination_time_limit: String? = null,
    val bid_time_limit: String? = null,
    val salary_cap: String? = null,
    val auction_reserve_draft: String? = null,
    val time_per_pick_auction_reserve_draft: String?
) : DraftSettingsPayload()
