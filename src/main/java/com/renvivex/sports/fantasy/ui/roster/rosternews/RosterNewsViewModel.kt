/*
 * Loads roster news for the current fantasy team and publishes it as a UI state stream. Creating
 * the view model starts a background fetch on the IO dispatcher. Later refreshes arrive through
 * handleRefreshRequest, but only for actions that requiresRefreshForAction accepts. Each fetch
 * moves the state from Loading to either Error or Success.
 */
package com.renvivex.sports.fantasy.ui.roster.rosternews

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.RosterNewsBody
import com.renvivex.sports.fantasy.repository.roster.RosterNewsRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RosterNewsViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : RefreshableViewModel() {

    /**
     * Holds Reset until the first fetch sets Loading; only this class writes it, while callers
     * read rosterNewsUiState.
     */
    private val _rosterNewsUiState = MutableStateFlow<UiState<RosterNewsViewData>>(UiState.Reset())
    val rosterNewsUiState = _rosterNewsUiState as StateFlow<UiState<RosterNewsViewData>>

    /**
     * Refreshes only for an add/drop that was not put into pending, or for a rosters reset; every
     * other action keeps the current news.
     */
    override fun requiresRefreshForAction(action: RefreshAction) = when (action) {
        is RefreshAction.SubmitAddDrop -> !action.addedToPending
        is RefreshAction.RostersReset -> true
        else -> false
    }

    /**
     * Runs in the caller's coroutine rather than launching a new one, so the refresh finishes
     * before this returns.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchRosterNews()
    }

    init {
        fetchRosterNewsAsync()
    }

    private fun fetchRosterNewsAsync() = viewModelScope.launch(Dispatchers.IO) {
        fetchRosterNews()
    }

    private suspend fun fetchRosterNews() {
        _rosterNewsUiState.value = UiState.Loading()
        // If fantasyTeam is null, all three request fields are null and the request is still sent.
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport
        val teamId = fantasyTeam?.teamId
        val rosterNewsRequest =
            RosterNewsRequest(sport, leagueId, teamId)
        val response = fetchNetworkResource { repo.getRosterNews(rosterNewsRequest) }
        // On error the state carries the response's message, and no view data is built.
        if (response.hasError()) {
            _rosterNewsUiState.value = UiState.Error(response.errorMessage)
            return
        }
        // A non-error response is treated as a RosterNewsBody and turned into view data together
        // with the team.
        val viewData = RosterNewsViewData.buildViewData(
            application,
            response.data as RosterNewsBody,
            fantasyTeam
        )
        _rosterNewsUiState.value = UiState.Success(viewData)
    }
}
