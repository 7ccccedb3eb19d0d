/*
 * Loads the roster grid for the current fantasy team's sport and league and publishes it as a
 * state flow of UI states. Construction starts a fetch on the IO dispatcher, and refresh actions
 * accepted by requiresRefreshForAction trigger a suspending refetch through handleRefreshRequest.
 * Each fetch emits Loading, then either Error with the resource's message or Success wrapping the
 * returned table.
 */
package com.renvivex.sports.fantasy.ui.roster.rostergrid

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.RosterGridRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RosterGridViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
) : RefreshableViewModel() {

    /**
     * Starts as Reset until the first fetch sets Loading; only this class writes it, and consumers
     * observe rosterGridUiState.
     */
    private val _rosterGridUiState = MutableStateFlow<UiState<RosterGridViewData>>(UiState.Reset())
    val rosterGridUiState: StateFlow<UiState<RosterGridViewData>> = _rosterGridUiState

    init {
        fetchRosterGridAsync()
    }

    private fun fetchRosterGridAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchRosterGrid()
        }
    }

    /**
     * Runs in the caller's coroutine, so handleRefreshRequest returns only after the state has
     * been updated.
     */
    private suspend fun fetchRosterGridAndWait() {
        fetchRosterGrid()
    }

    private suspend fun fetchRosterGrid() {
        _rosterGridUiState.value = UiState.Loading()
        // If fantasyTeam is null, both sport and league id are null and the request is still sent.
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport
        val request = RosterGridRequest(sport, leagueId)
        val resource = fetchNetworkResource { repo.getRosterGrid(request) }
        if (resource.hasError()) {
            _rosterGridUiState.value = UiState.Error(resource.errorMessage)
        } else {
            // resource.data may be null, and the view data then holds a null table.
            val viewData = RosterGridViewData.buildViewData(resource.data)
            _rosterGridUiState.value = UiState.Success(viewData)
        }
    }

    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return when (action) {
            is RefreshAction.RespondedToTradeOffer -> true
            is RefreshAction.UpdateTeamInfo        -> true
            is RefreshAction.RostersReset          -> true
            is RefreshAction.SubmitAddDrop         -> !action.addedToPending
            else                                   -> false
        }
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchRosterGridAndWait()
    }
}
