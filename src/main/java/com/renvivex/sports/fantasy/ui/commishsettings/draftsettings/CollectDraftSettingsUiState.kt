/*
 * Suspends the caller while it collects draft settings UI state and passes each value to the
 * fragment.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

internal suspend fun DraftSettingsDetailsFragment.collectDraftSettingsUiState() {
    draftSettingsViewModel.draftSettingsUiState.collect(DraftSettingsUiStateCollector(this))
}
