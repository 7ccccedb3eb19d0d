/*
 * Loads the league's roster teams once, when the view model is created, and exposes them as UI
 * state plus a separate error event. fetchTeams runs on the IO dispatcher: it publishes Loading
 * and requests teams by the current team's sport and league id. It then either publishes Success
 * with the built view data, or emits an Error event and returns the state to Reset. The screen is
 * expected to call clearEvents after handling an error.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.editlineup

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsRequest
import com.renvivex.sports.fantasy.ui.common.UiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommishEditLineupTeamsViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : ViewModel() {

    private val _teamsUiState = MutableStateFlow<UiState<CommishEditLineupTeamsViewData>>(UiState.Reset())
    val teamsUiState: StateFlow<UiState<CommishEditLineupTeamsViewData>> = _teamsUiState

    /**
     * Holds the last event until cleared; because StateFlow skips values equal to the current one,
     * a second identical Error would not be emitted unless clearEvents ran first.
     */
    private val _teamsEvents = MutableStateFlow<CommishEditLineupTeamsEvent?>(null)
    val teamsEvents: StateFlow<CommishEditLineupTeamsEvent?> = _teamsEvents

    init {
        fetchTeams()
    }

    private fun fetchTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            _teamsUiState.value = UiState.Loading()
            // If fantasyTeam is null, both sport and leagueId are sent as null.
            val rosterTeamsRequest = RosterTeamsRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId
            )
            val resource = fetchNetworkResource {
                repo.getRosterTeams(rosterTeamsRequest)
            }
            if (resource.hasError()) {
                _teamsEvents.value = CommishEditLineupTeamsEvent.Error(resource.errorMessage)
                _teamsUiState.value = UiState.Reset()
                return@launch
            }
            val viewData: CommishEditLineupTeamsViewData =
                CommishEditLineupTeamsViewData.buildViewData(resource.data, application)
            _teamsUiState.value = UiState.Success(viewData)
        }
    }

    fun clearEvents() {
        _teamsEvents.value = null
    }
}
