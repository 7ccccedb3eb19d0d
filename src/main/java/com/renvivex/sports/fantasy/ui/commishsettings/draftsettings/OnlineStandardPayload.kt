/*
 * Groups draft settings with a live-draft time per pick as another DraftSettingsPayload subtype.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

/**
 * All seven fields default to null, so any subset can be given by name.
 */
internal data class OnlineStandardPayload(
    val use_robot: String? = null,
    val time_per_pick_live_draft: String? = null,
    val draft_date: String? = null,
    val draft_time: String? = null,
    val scheduled: String? = null,
    val num_rounds: String? = null,
    val type: String? = null
) : DraftSettingsPayload()
