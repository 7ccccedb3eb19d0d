package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

/**
 * A skipped draft carries only its type.
 */
internal data class SkipPayload(
    val type: String? = null
) : DraftSettingsPayload()
