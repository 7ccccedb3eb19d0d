/*
 * Holds the draft management and the draft order; each stays null until a value is supplied.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagement
import com.renvivex.sports.fantasy.data.draftmanagement.DraftOrder

data class DraftSettingsData(
    val draftManagement: DraftManagement? = null,
    val draftOrder: DraftOrder? = null,
)
