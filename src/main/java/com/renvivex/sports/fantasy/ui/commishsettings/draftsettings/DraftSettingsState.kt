package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

/**
 * State for Draft Settings in League Settings.
 *
 * [toPayload] builds the request body for the selected draft [type].
 */
data class DraftSettingsState(
    val use_robot: Boolean = false,
    val time_per_pick_extended_draft: String? = null,
    val time_per_pick_live_draft: String? = null,
    /** Auction reserve draft: separate time per pick. */
    val time_per_pick_auction_reserve_draft: String? = null,
    val draft_date: String? = null,
    val pick_notification_email: Boolean = false,
    val draft_time: String? = null,
    val robot_timer_start: String? = null,
    val scheduled: Boolean = false,
    val robot_timer_end: String? = null,
    val num_rounds: String? = null,
    val type: String? = null,
    val draft_name: String? = null,
    val salary_cap: String? = null,
    val who_to_bid_on: String? = null,
    val bid_time_limit: String? = null,
    val nomination_time_limit: String? = null,
    val roster_input_method: String? = null,
    val auction_reserve_draft: Boolean = false,
    val auction_reserve_draft_rounds: String? = null,
) {
    /**
     * Returns the JSON payload for the current draft type, or null when the
     * type is missing or not one of the known draft types.
     */
    fun toPayload(): String? {
        // Types are matched as exact, case-sensitive strings. "auction" builds the salary cap
        // payload.
        val payload = when (type) {
            "extended" -> toOnlineExtendedPayload()
            "live" -> toOnlineStandardPayload()
            "auto" -> toAutomatedPayload()
            "offline" -> toOfflinePayload()
            "auction" -> toSalaryCapPayload()
            "skip" -> toSkipPayload()
            // Unknown or missing type: no payload.
            else -> null
        }
        // A null payload short-circuits here, so toJsonString is only called for a known type.
        return payload?.toJsonString()
    }

    /**
     * A skipped draft sends only its type.
     */
    private fun toSkipPayload(): SkipPayload {
        return SkipPayload(
            type = type,
        )
    }

    /** Live online draft; date and time are only sent when the draft is scheduled. */
    private fun toOnlineStandardPayload(): OnlineStandardPayload {
        // Clearing the date and time when not scheduled keeps leftover values in state from being
        // sent. The flag itself goes out as "1" or "0" through timeScheduleDraft.
        val draftTime = if (scheduled) draft_time else null
        val draftDate = if (scheduled) draft_date else null
        return OnlineStandardPayload(
            use_robot = if (use_robot) "1" else "0",
            time_per_pick_live_draft = time_per_pick_live_draft,
            draft_date = draftDate,
            draft_time = draftTime,
            scheduled = if (scheduled) "1" else "0",
            num_rounds = num_rounds,
            type = type,
        )
    }

    /**
     * Extended online draft; robot timer values are only sent when the robot
     * is in use.
     */
    private fun toOnlineExtendedPayload(): OnlineExtendedPayload {
        val draftTime = if (scheduled) draft_time else null
        val draftDate = if (scheduled) draft_date else null
        // Only the extended payload carries sendEmail and the robot timer window. Both timer
        // values are null when the robot is off.
        return OnlineExtendedPayload(
            use_robot = if (use_robot) "1" else "0",
            time_per_pick_extended_draft = time_per_pick_extended_draft,
            draft_date = draftDate,
            draft_time = draftTime,
            scheduled = if (scheduled) "1" else "0",
            num_rounds = num_rounds,
            type = type,
            pick_notification_email = if (pick_notification_email) "1" else "0",
            robot_timer_start = if (use_robot) robot_timer_start else null,
            robot_timer_end = if (use_robot) robot_timer_end else null,
        )
    }

    /** Automated draft; the second payload parameter keeps its default. */
    private fun toAutomatedPayload(): AutomatedPayload {
        // Only the date is sent. draft_time is dropped even when the draft is scheduled.
        val draftDate = if (scheduled) draft_date else null
        return AutomatedPayload(
            draft_date = draftDate,
            scheduled = if (scheduled) "1" else "0",
            num_rounds = num_rounds,
            type = type,
        )
    }

    /**
     * Salary cap (auction) draft; reserve rounds and reserve time are only
     * sent when the auction reserve draft is enabled.
     */
    private fun toSalaryCapPayload(): SalaryCapPayload {
        val draftDate = if (scheduled) draft_date else null
        val draftTime = if (scheduled) draft_time else null
        // numberRounds here comes from auction_reserve_draft_rounds, not num_rounds, and is null
        // unless the reserve draft is on. num_rounds is never sent for an auction draft.
        return SalaryCapPayload(
            draft_date = draftDate,
            draft_time = draftTime,
            scheduled = if (scheduled) "1" else "0",
            auction_reserve_draft_rounds = if (auction_reserve_draft) auction_reserve_draft_rounds else null,
            type = type,
            who_to_bid_on = who_to_bid_on,
            nomination_time_limit = nomination_time_limit,
            bid_time_limit = bid_time_limit,
            salary_cap = salary_cap,
            auction_reserve_draft = if (auction_reserve_draft) "1" else "0",
            time_per_pick_auction_reserve_draft = if (auction_reserve_draft) time_per_pick_auction_reserve_draft else null,
        )
    }

    /**
     * Offline drafts ignore the scheduled flag, date, time and robot settings.
     */
    private fun toOfflinePayload(): OfflinePayload {
        return OfflinePayload(
            num_rounds = num_rounds,
            type = type,
            roster_input_method = roster_input_method,
        )
    }
}
