/*
 * Lets the fragment act as a flow collector for save-settings UI state by passing each emitted
 * value to updateSaveDraftSettingsUiState.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import kotlinx.coroutines.flow.FlowCollector

internal class SaveDraftSettingsUiStateCollector(private val fragment: DraftSettingsDetailsFragment) :
    FlowCollector<SaveDraftSettingsUiState> {
    override suspend fun emit(value: SaveDraftSettingsUiState) {
        fragment.updateSaveDraftSettingsUiState(value)
    }
}
