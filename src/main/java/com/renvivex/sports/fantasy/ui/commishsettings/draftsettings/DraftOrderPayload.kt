package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

/**
 * picks defaults to an empty list, not null, unless set explicitly.
 */
data class DraftOrderPayload(
    val picks: List<String>? = arrayListOf(), val // manual order
    source: String? = null, // null picks when "random"
    val type: String? = null,
    val generate_new_order: String? = null, // will be 1 or 0
    ) : DraftSettingsPayload()
