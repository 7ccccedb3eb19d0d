/*
 * UI state holding a loading flag and an optional settings-or-error result, defaulting to neither.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import com.renvivex.sports.fantasy.repository.DataOrError

data class LeagueSettingsUiState(
    val loading: Boolean = false,
    val settings: DataOrError<List<LeagueSettingsPage>>? = null,
)
