/*
 * Fetches a power-rankings article and the league's teams in two concurrent coroutines on the IO
 * dispatcher, then publishes the combined result as a UI state stream. The init block reads the
 * content id from the saved navigation arguments and starts the fetch at once, so no caller has to
 * trigger it. The state moves from Reset to Loading. It becomes Error when either fetch reports an
 * error, or Success with view data built from both responses once both have finished.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.fantasyjournalist.FantasyJournalistArticleFragmentArgs
import com.renvivex.sports.fantasy.ui.league.PowerRankingsArticleBody
import com.renvivex.sports.fantasy.ui.league.PowerRankingsArticleRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PowerRankingsViewModel @Inject constructor(
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    private val application: Application,
    private val state: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts as Reset and is replaced at each step below; only the read-only view is exposed.
     */
    private val _powerRankingsUiState = MutableStateFlow<UiState<PowerRankingsViewData>>(UiState.Reset())
    val powerRankingsUiState: StateFlow<UiState<PowerRankingsViewData>> = _powerRankingsUiState

    init {
        // Runs during construction, so the fetch can begin before anything collects; a later
        // collector still receives the latest value the StateFlow holds.
        val args = FantasyJournalistArticleFragmentArgs.fromSavedStateHandle(state)
        fetchPowerRankingsArticle(args.contentId)
    }

    private fun fetchPowerRankingsArticle(contentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _powerRankingsUiState.value = UiState.Loading()

            var teamsResponse: LeagueTeamsBody? = null
            var powerRankingsResponse: PowerRankingsArticleBody? = null
            var fetchFailed = false
            // When fantasyTeam is null, sport and league id go into both requests as null.
            val request = PowerRankingsArticleRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                contentId
            )

            val teamsRequest = LeagueTeamsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            // Teams and the article are fetched in parallel; both are awaited before building the view data
            val teamsJob = launch {
                val resource = fetchNetworkResource { repo.getLeagueTeams(teamsRequest) }
                if (resource.hasError()) {
                    // Either child can set this shared flag, and it is read after both joins. If
                    // both fetches fail, the later Error assignment is the one left in the state.
                    fetchFailed = true
                    _powerRankingsUiState.value = UiState.Error(resource.errorMessage)
                    // Ends only this child coroutine; the parent still waits for the other fetch
                    // at the joins.
                    return@launch
                }
                teamsResponse = resource.data
            }

            val powerRankingsArticleJob = launch {
                val resource = fetchNetworkResource { repo.getPowerRankingsArticle(request) }
                if (resource.hasError()) {
                    fetchFailed = true
                    _powerRankingsUiState.value = UiState.Error(resource.errorMessage)
                    return@launch
                }
                powerRankingsResponse = resource.data

            }

            teamsJob.join()
            powerRankingsArticleJob.join()

            // A response is still null here if its fetch reported an error; the Success below is
            // set only when neither fetch reported an error.
            if (fetchFailed) return@launch
            // Reached only when neither fetch reported an error.
            val viewData = PowerRankingsViewData.buildViewData(
                powerRankingsResponse,
                teamsResponse,
                application
            )
            _powerRankingsUiState.value = UiState.Success(viewData)
        }
    }
}
