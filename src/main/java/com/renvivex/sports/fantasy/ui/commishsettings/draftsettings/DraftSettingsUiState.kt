/*
 * Screen state: a loading flag plus draft settings data or an error, which stays null until
 * something loads.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import com.renvivex.sports.fantasy.repository.DataOrError

data class DraftSettingsUiState(
  val loading: Boolean = false,
  val draftSettingsData: DataOrError<DraftSettingsData>? = null
)
