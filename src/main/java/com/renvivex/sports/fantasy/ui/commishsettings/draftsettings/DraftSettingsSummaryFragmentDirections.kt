/*
 * Offers the summary screen's three navigation actions, none of which takes arguments, each
 * wrapping a single action id from R. The private constructor leaves the companion functions as
 * the only entry point.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

public class DraftSettingsSummaryFragmentDirections private constructor() {
  public companion object {
    public fun actionDraftSummaryToDraftDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_draftSummary_to_draftDetails)

    public fun actionDraftSummaryToViewDraftOrder(): NavDirections =
        ActionOnlyNavDirections(R.id.action_draftSummary_to_viewDraftOrder)

    public fun actionDraftSummaryToDraftFormat(): NavDirections =
        ActionOnlyNavDirections(R.id.action_draftSummary_to_draftFormat)
  }
}
