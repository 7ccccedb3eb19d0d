/*
 * Groups draft settings, including robot timer bounds and a pick notification email, as one
 * DraftSettingsPayload subtype.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

/**
 * Each field is a nullable String that defaults to null, so a caller may leave out any setting it
 * lacks.
 */
internal data class OnlineExtendedPayload(
    val use_robot: String? = null,
    val time_per_pick_extended_draft: String? = null,
    val draft_date: String? = null,
    val draft_time: String? = null,
    val scheduled: String? = null,
    val num_rounds: String? = null,
    val type: String? = null,
    val pick_notification_email: String? = null,
    val robot_timer_start: String? = null,
    val robot_timer_end: String? = null
) : DraftSettingsPayload()
