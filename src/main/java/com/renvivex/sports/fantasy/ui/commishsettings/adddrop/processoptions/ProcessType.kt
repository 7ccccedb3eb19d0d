/*
 * Two add/drop processing choices, each carrying the string resource id of its label.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.processoptions

import com.renvivex.sports.fantasy.R

enum class ProcessType(val stringResourceId: Int) {
    PROCESS_IMMEDIATELY(R.string.commish_tools_add_drop_process_immediately),
    ADD_TO_PENDING_WAIVERS(R.string.commish_tools_add_drop_add_to_pending_waivers)
}
