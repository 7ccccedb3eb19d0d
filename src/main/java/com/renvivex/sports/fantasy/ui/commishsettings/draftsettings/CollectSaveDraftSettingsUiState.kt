/*
 * Suspends the caller while it collects save-settings UI state and passes each value to the
 * fragment's update method.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

internal suspend fun DraftSettingsDetailsFragment.collectSaveDraftSettingsUiState() {
    draftSettingsViewModel.saveDraftSettingsUiState.collect(SaveDraftSettingsUiStateCollector(this))
}
