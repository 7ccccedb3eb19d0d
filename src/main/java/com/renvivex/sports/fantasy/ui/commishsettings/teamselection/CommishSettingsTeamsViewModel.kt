/*
 * Loads a fantasy league's roster teams and league rules in parallel for the commissioner team
 * settings screen, and exposes the results as state flows. Construction starts a fetch that first
 * shows a loading state. Refresh requests run the same fetch without it. Both requests write to
 * shared local variables. Once both have finished, any error becomes an Error event and resets the
 * UI state. Otherwise the two bodies are combined into view data. An event stays in its flow until
 * clearEvents sets it back to null.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.teamselection

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.LeagueRulesBody
import com.renvivex.sports.fantasy.repository.league.LeagueRulesRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsBody
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsRequest
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommishSettingsTeamsViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    private val leagueRepo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
) : RefreshableViewModel() {

    /**
     * Starts as Reset. It becomes Loading only on the initial fetch, then Success, or Reset again
     * on failure.
     */
    private val _teamsUiState = MutableStateFlow<UiState<CommishSettingsTeamsViewData>>(UiState.Reset())
    val teamsUiState: StateFlow<UiState<CommishSettingsTeamsViewData>> = _teamsUiState

    private val _teamsEvents = MutableStateFlow<CommishSettingsTeamsEvent?>(null)
    val teamsEvents: StateFlow<CommishSettingsTeamsEvent?> = _teamsEvents

    /**
     * Add/drop policy from the league rules. It is set as soon as the rules request succeeds, even
     * if the roster request fails.
     */
    private val _policy = MutableStateFlow<String?>(null)
    val policy: StateFlow<String?> = _policy

    init {
        fetchTeamsAsync()
    }

    private fun fetchTeamsAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            _teamsUiState.value = UiState.Loading()
            fetchTeams()
        }
    }

    /**
     * Used for refreshes, so the content already shown is not replaced by a Loading state.
     */
    private fun fetchTeamsAsyncBackground() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchTeams()
        }
    }

    private suspend fun fetchTeams() {
        var errorMessage: String? = null
        var rosterTeams: RosterTeamsBody? = null
        var leagueRules: LeagueRulesBody? = null

        // Both requests are launched on viewModelScope and run at the same time. The joins below
        // wait for both before the shared variables are read.
        val jobOne = viewModelScope.launch(Dispatchers.IO) {
            val rosterTeamsResource = fetchNetworkResource {
                repo.getRosterTeams(
                    RosterTeamsRequest(
                        sport = fantasyTeam?.sport,
                        leagueId = fantasyTeam?.leagueId
                    )
                )
            }

            if (rosterTeamsResource.hasError()) {
                // Keep the first error reported by either request
                if (errorMessage == null) {
                    errorMessage = rosterTeamsResource.errorMessage
                }
                return@launch
            }

            rosterTeams = rosterTeamsResource.data
        }

        val jobTwo = viewModelScope.launch(Dispatchers.IO) {
            val leagueRulesResource = fetchNetworkResource {
                leagueRepo.getLeagueRules(
                    LeagueRulesRequest(
                        sport = fantasyTeam?.sport,
                        leagueId = fantasyTeam?.leagueId
                    )
                )
            }

            if (leagueRulesResource.hasError()) {
                // Keep the first error reported by either request
                if (errorMessage == null) {
                    errorMessage = leagueRulesResource.errorMessage
                }
                return@launch
            }

            leagueRules = leagueRulesResource.data
            _policy.value = leagueRulesResource.data?.rules?.transactions?.add_drop_policy?.valueAsString
        }

        jobOne.join()
        jobTwo.join()

        // Example: if the roster request fails and the rules request succeeds, policy has already
        // been updated, but the UI resets and only the roster error is reported.
        if (errorMessage != null) {
            // The non-null assertion is needed because errorMessage is a var captured by the
            // lambdas, so Kotlin cannot smart-cast it.
            _teamsEvents.value = CommishSettingsTeamsEvent.Error(errorMessage!!)
            _teamsUiState.value = UiState.Reset()
            return
        }

        // A request that succeeded without data passes null here.
        val viewData = CommishSettingsTeamsViewData.buildViewData(rosterTeams, leagueRules, application)
        _teamsUiState.value = UiState.Success(viewData)
    }

    fun clearEvents() {
        _teamsEvents.value = null
    }

    fun showToast(toastInfo: ToastInfo?) {
        viewModelScope.launch {
            // Emitting to a MutableStateFlow just replaces its value. An event not yet handled is
            // overwritten, and an event equal to the current value is not delivered again.
            _teamsEvents.emit(CommishSettingsTeamsEvent.TransactionSubmitted(toastInfo))
        }
    }

    /**
     * Only an add/drop submission that was not added to pending triggers a refresh. Every other
     * action returns false.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return when (action) {
            is RefreshAction.SubmitAddDrop -> !action.addedToPending
            else -> false
        }
    }

    /**
     * Every action takes the background path. The fetch is launched in a new coroutine, so this
     * returns before the fetch finishes.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        when (action) {
            else -> fetchTeamsAsyncBackground()
        }

        return
    }
}
