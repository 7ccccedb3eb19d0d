/*
 * Provides a navigation action with no arguments that leads from the draft format screen to the
 * screen describing the formats.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

class DraftSettingsUpdateFormatFragmentDirections private constructor() {
  companion object {
    fun actionDraftUpdateFormatToDraftFormatDescriptions():
        NavDirections = ActionOnlyNavDirections(R.id.action_draftUpdateFormat_to_draftFormatDescriptions)
  }
}
