/*
 * Builds the navigation actions that leave the draft format screen. The action to the format
 * descriptions carries no arguments. The action to draft details packs one boolean,
 * isUpdatingSettings, into its argument bundle.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renvivex.sports.fantasy.R

class DraftSettingsFormatFragmentDirections private constructor() {
    private data class ActionDraftFormatToDraftDetails(
        val isUpdatingSettings: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_draftFormat_to_draftDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the argument name that the destination reads.
                result.putBoolean("isUpdatingSettings", this.isUpdatingSettings)
                return result
            }
    }

    companion object {
        fun actionDraftFormatToDraftFormatDescriptions(): NavDirections = ActionOnlyNavDirections(R.id.action_draftFormat_to_draftFormatDescriptions)

        /**
         * Defaults to false, which is what the format fragment relies on.
         */
        fun actionDraftFormatToDraftDetails(isUpdatingSettings: Boolean = false): NavDirections = ActionDraftFormatToDraftDetails(isUpdatingSettings)
    }
}
