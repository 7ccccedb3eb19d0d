/*
 * Holds UI state for saving draft settings: a nullable loading flag, the save result and a dirty
 * flag.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.renvivex.sports.fantasy.repository.DataOrError

data class SaveDraftSettingsUiState(
    val loading: Boolean? = null,
    val draftSettingsSaved: DataOrError<Boolean>? = null,
    val isDirty: Boolean = false
)
