/*
 * Loads a league's teams to build a team filter, then loads the schedule for the selected team,
 * with each stage exposed as its own UI state flow. Construction starts the team fetch. A
 * successful team load reads the "team_id" key of the filter at the selected index and fetches
 * that team's schedule. Choosing a filter later changes only the stored index and refetches the
 * schedule. A team-info refresh reruns the whole chain.
 */
package com.renvivex.sports.fantasy.ui.league.schedule

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.LeagueTeamRequest
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.view.filters.FilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ScheduleViewModel @Inject constructor(
    private val application: Application,
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : RefreshableViewModel() {

    /**
     * Holds the state of the team filter list, which is separate from the schedule state so that
     * each can show its own loading and error state.
     */
    private val _scheduleFilterUiState = MutableStateFlow<UiState<ScheduleFilterViewData>>(UiState.Reset())
    val scheduleFilterUiState: StateFlow<UiState<ScheduleFilterViewData>> = _scheduleFilterUiState

    private val _scheduleUiState = MutableStateFlow<UiState<ScheduleViewData>>(UiState.Reset())
    val scheduleUiState: StateFlow<UiState<ScheduleViewData>> = _scheduleUiState

    init {
        fetchTeamsAsync()
    }

    private fun fetchTeamsAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchTeams()
        }
    }

    /**
     * Runs the team fetch inside the caller's coroutine, so a refresh suspends until the filter
     * state is set. The schedule fetch that follows is launched separately and is not awaited.
     */
    private suspend fun fetchTeamsAndWait() {
        fetchTeams()
    }

    private suspend fun fetchTeams() {
        _scheduleFilterUiState.value = UiState.Loading()
        // If fantasyTeam is null, leagueId and sport are both null and are passed into the request
        // unchanged.
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport
        val response = fetchNetworkResource { repo.getLeagueTeams(LeagueTeamsRequest(sport, leagueId)) }
        if (response.hasError()) {
            _scheduleFilterUiState.value = UiState.Error(response.errorMessage)
            return
        }
        val viewData = ScheduleFilterViewData.buildViewData(response.data, fantasyTeam)
        _scheduleFilterUiState.value = UiState.Success(viewData)
        // getOrNull guards against an out-of-range selectedFilterIndex. For example, an index of 3
        // with two filters gives null, and the schedule is then requested with a null team id.
        fetchSchedule(viewData.filters.getOrNull(viewData.selectedFilterIndex)?.keys?.get("team_id"))
    }

    fun updateTeamsFilter(filter: FilterItem, selectedIndex: Int) {
        // If the filter state is not Success, the index is not stored, but the schedule is still
        // fetched for the given filter.
        if (_scheduleFilterUiState.value is UiState.Success) {
            _scheduleFilterUiState.value =
                UiState.Success(
                    (_scheduleFilterUiState.value as UiState.Success<ScheduleFilterViewData>).data
                        ?.copy(selectedFilterIndex = selectedIndex)
                )
        }
        fetchSchedule(filter.keys["team_id"])
    }

    /**
     * Each call launches its own coroutine on the IO dispatcher. On error it stores the message
     * and skips building view data.
     */
    private fun fetchSchedule(teamId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _scheduleUiState.value = UiState.Loading()
            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val response = fetchNetworkResource {
                repo.getLeagueTeamSchedule(LeagueTeamRequest(sport, leagueId, teamId))
            }
            if (response.hasError()) {
                _scheduleUiState.value = UiState.Error(response.errorMessage)
                return@launch
            }
            val viewData = ScheduleViewData.buildViewData(response.data, fantasyTeam, application)
            _scheduleUiState.value = UiState.Success(viewData)
        }
    }

    /**
     * Only UpdateTeamInfo triggers a refresh, and any other action is ignored.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean = action == RefreshAction.UpdateTeamInfo

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchTeamsAndWait()
    }
}
