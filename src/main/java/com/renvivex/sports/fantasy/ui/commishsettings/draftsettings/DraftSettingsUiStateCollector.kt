/*
 * Lets the fragment act as a flow collector for draft settings UI state by passing each emitted
 * value straight to updateDraftSettingsUiState.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import kotlinx.coroutines.flow.FlowCollector

internal class DraftSettingsUiStateCollector(private val fragment: DraftSettingsDetailsFragment) :
    FlowCollector<DraftSettingsUiState> {
    override suspend fun emit(value: DraftSettingsUiState) {
        fragment.updateDraftSettingsUiState(value)
    }
}
