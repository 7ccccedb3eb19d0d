/*
 * Redraws the lineup editor in two steps: an empty roster at once, then after 250 ms the manager's
 * full roster with fresh warnings. It can also clear the player picked for a swap first. Nothing
 * follows the empty frame when there is no editor manager.
 */
package com.renvivex.sports.fantasy.ui.roster

import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.ui.common.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun RosterViewModel.showFullRoster(unselectPlayer: Boolean) {
    viewModelScope.launch {
        // Clearing the selection before rendering means the full roster, not the swap options, is
        // shown.
        if (unselectPlayer) editRosterManager?.playerSelectedForSwap = null
        // Show an empty roster first, then the real one after a short delay
        var playersViewData = RosterPlayersViewData.buildViewData(application, Roster.EMPTY_ROSTER, manageRosterColumnSettings, manageRosterIsDaily, manageRosterShowProjInHeader, false, manageRosterShowNextGame)
        var viewData = ManageRosterViewData.buildViewData(application, playersViewData, false, isCommishEditLineup = isCommishEditLineup())
        _manageRosterUiState.value = UiState.Success(viewData)

        // The empty frame stays up for this delay before the real roster replaces it.
        delay(250)
        editRosterManager?.getRosterWithEmpty()?.let {
            playersViewData = RosterPlayersViewData.buildViewData(application, it, manageRosterColumnSettings, manageRosterIsDaily, manageRosterShowProjInHeader, false, manageRosterShowNextGame)
            val warnings = editRosterManager?.getRosterWarnings(application, fantasyTeam?.sport) ?: emptyList()
            updateEditLineupWarningState(warnings)
            viewData = ManageRosterViewData.buildViewData(application, playersViewData, rosterWarnings = warnings, isCommishEditLineup = isCommishEditLineup())
            _manageRosterUiState.value = UiState.Success(viewData)
        }
    }
}
