/*
 * Payload of offline draft settings: round count, type and roster input method, each optional.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

internal data class OfflinePayload(
    val num_rounds: String? = null,
    val type: String? = null,
    val roster_input_method: String? = null
) : DraftSettingsPayload()
