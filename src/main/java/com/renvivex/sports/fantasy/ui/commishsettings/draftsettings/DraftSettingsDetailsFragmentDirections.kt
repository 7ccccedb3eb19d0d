/*
 * Builds the navigation directions for leaving the draft details screens. Each direction is an
 * action ID with no arguments. The actions lead to confirmation, format, order, player pool and
 * timer info, and there is a separate action from update details to update format. The constructor
 * is private, so callers use only the companion's factory functions and pass the returned
 * NavDirections to navigation.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.R

class DraftSettingsDetailsFragmentDirections private constructor() {
  companion object {
    fun actionDraftDetailsToDraftConfirmation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_draftDetails_to_draftConfirmation)

    fun actionDraftDetailsToDraftFormat(): NavDirections =
        ActionOnlyNavDirections(R.id.action_draftDetails_to_draftFormat)

    fun actionDraftUpdateDetailsToDraftUpdateFormat(): NavDirections =
        ActionOnlyNavDirections(R.id.action_draftUpdateDetails_to_draftUpdateFormat)

    fun actionDraftDetailsToDraftOrder(): NavDirections =
        ActionOnlyNavDirections(R.id.action_draftDetails_to_draftOrder)

    fun actionDraftDetailsToPlayerPool(): NavDirections =
        ActionOnlyNavDirections(R.id.action_draftDetails_to_playerPool)

    fun actionDraftDetailsToDraftTimerInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_draftDetails_to_draftTimerInfo)
  }
}
