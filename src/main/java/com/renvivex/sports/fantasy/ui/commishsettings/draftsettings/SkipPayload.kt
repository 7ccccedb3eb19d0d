package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

/**
 * Private to this file, so only code here can create it.
 */
private data class SkipPayload(
    val type: String? = null
) : DraftSettingsPayload()
