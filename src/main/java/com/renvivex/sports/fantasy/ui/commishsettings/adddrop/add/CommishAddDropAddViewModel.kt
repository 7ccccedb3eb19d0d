/*
 * Runs player searches for the team's league and publishes each outcome as a UiState flow.
 * initialize should come first so that already-selected players are filtered out. Each
 * fetchSearchResults call cancels the previous search job. It then goes from the text, to a
 * SearchRequest built from the team's sport and league id, to the repository through
 * fetchNetworkResource, and then to CommishAddViewData.buildViewData. The result ends as Success,
 * Empty or Error.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.add

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.SearchRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.ui.common.UiState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CommishAddDropAddViewModel @Inject constructor(
    private val application: Application,
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?
) : ViewModel() {
    /**
     * Starts at Reset, so nothing is shown until the first search writes a state.
     */
    private val _searchUiState: MutableStateFlow<UiState<CommishAddViewData>> = MutableStateFlow(UiState.Reset())
    val searchUiState: StateFlow<UiState<CommishAddViewData>>
        get() = _searchUiState

    /**
     * Stays empty until initialize is called, so a search run before that excludes no players for
     * being selected.
     */
    private var selectedPlayerIds: List<String> = emptyList()
    private var fetchJob: Job? = null

    /**
     * Sets the ids of players that are already selected; they are left out of the search results.
     */
    fun initialize(selectedPlayerIds: List<String>) {
        this.selectedPlayerIds = selectedPlayerIds
    }

    fun fetchSearchResults(searchText: String) {
        // Cancelling first means that rapid calls leave only the latest query's coroutine active.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // Text shorter than two characters, for example "" or "a", skips the request and
            // clears results with Success(null).
            if (searchText.length < 2) {
                _searchUiState.value = UiState.Success(null)
                return@launch
            }
            _searchUiState.value = UiState.Loading()
            // When fantasyTeam is null, both sport and league id are sent as null.
            val request = SearchRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, searchText)
            val resource = fetchNetworkResource {
                repo.getSearchResults(request)
            }
            if (resource.hasError()) {
                _searchUiState.value = UiState.Error(resource.errorMessage)
                return@launch
            }
            val viewData = CommishAddViewData.buildViewData(resource.data?.players
                    ?: emptyList(),
                    selectedPlayerIds,
                    fantasyTeam,
                    application)
            // An empty list gives Empty, unlike short text, which gives Success(null); this
            // happens when nothing was returned or every player was filtered out.
            if (viewData.players.isEmpty()) {
                _searchUiState.value = UiState.Empty()
                return@launch
            }
            _searchUiState.value = UiState.Success(viewData)
        }
    }
}
