/*
 * Draft date, time, schedule, round count and type as optional strings, each null by default, sent
 * as a DraftSettingsPayload.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

internal data class AutomatedPayload(
    val draft_date: String? = null,
    val draft_time: String? = null,
    val scheduled: String? = null,
    val num_rounds: String? = null,
    val type: String? = null,
) : DraftSettingsPayload()
