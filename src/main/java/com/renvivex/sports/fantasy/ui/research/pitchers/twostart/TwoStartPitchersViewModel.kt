/*
 * Loads a fantasy team's two-start pitchers and publishes them as two UI state streams, one for
 * all pitchers and one for free agents. A fetch starts when the view model is built, and again
 * when forceRefreshIfNeeded finds shouldRefresh true; both of these launch on the IO dispatcher.
 * Refresh actions from the base class run the same fetch inside the caller's coroutine. Each fetch
 * first sets both streams to Loading. It then sets both to Error, both to Empty with the API's
 * warnings, or both from the built view data.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.twostart

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.rosterresearch.TwoStartPitchersBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.research.ResearchRepository
import com.renvivex.sports.fantasy.repository.research.TwoStartPitchersRequest
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TwoStartPitchersViewModel @Inject constructor(
    private val application: Application,
    private val repo: ResearchRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref): RefreshableViewModel() {

    /**
     * Set only after the error and warning checks pass, so it keeps the last usable response.
     */
    private var twoStartPitchersBody: TwoStartPitchersBody? = null
    private val _allPitchersUiState =
        MutableStateFlow<UiState<TwoStartPitchersViewData>>(UiState.Reset())
    val allPitchersUiState: StateFlow<UiState<TwoStartPitchersViewData>> =
        _allPitchersUiState

    private val _freePitchersUiState =
        MutableStateFlow<UiState<TwoStartPitchersViewData>>(UiState.Reset())
    val freePitchersUiState: StateFlow<UiState<TwoStartPitchersViewData>> =
        _freePitchersUiState

    init {
        fetchTwoStartPitchersAsync()
    }

    private fun fetchTwoStartPitchersAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchTwoStartPitchers()
        }
    }

    private suspend fun fetchTwoStartPitchersAndWait() {
        fetchTwoStartPitchers()
    }

    private suspend fun fetchTwoStartPitchers() {
        _allPitchersUiState.value = UiState.Loading()
        _freePitchersUiState.value = UiState.Loading()
        // With no fantasyTeam, the request is sent with a null sport and a null leagueId.
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport
        val request = TwoStartPitchersRequest(sport, leagueId)
        val response = fetchNetworkResource { repo.getTwoStartPitchers(request) }
        if (response.hasError()) {
            _allPitchersUiState.value = UiState.Error(response.errorMessage)
            _freePitchersUiState.value = UiState.Error(response.errorMessage)
            return
        }
        // Warnings from the API replace the pitcher list with their combined message
        if (response.data?.hasWarnings() == true) {
            // Two warnings, "A" and "B", become "A\n\nB". If the warnings list itself is null, msg
            // is null and the fetch goes on to build the pitcher lists.
            val msg = response.data?.warnings?.let { list -> list.map { it.msg }.joinToString(separator = "\n\n") }
            if (msg != null) {
                _allPitchersUiState.value = UiState.Empty(msg)
                _freePitchersUiState.value = UiState.Empty(msg)
                return
            }
        }
        this.twoStartPitchersBody = response.data
        // The same body is built twice. The call with true supplies the free-agents stream.
        val pitchersViewData = TwoStartPitchersViewData.buildViewData(application, twoStartPitchersBody, false, fantasyTeam)
        val freePitchersViewData = TwoStartPitchersViewData.buildViewData(application, twoStartPitchersBody, true, fantasyTeam)
        _allPitchersUiState.value = UiState.Success(pitchersViewData)
        // Only the free-agents stream switches to Empty when it has no pitchers. The all-pitchers
        // stream stays Success even if its list is empty.
        _freePitchersUiState.value = if (freePitchersViewData.pitchers.isEmpty()) {
            UiState.Empty(application.getString(R.string.two_start_pitchers_empty_message_no_free_agents), true)
        } else {
            UiState.Success(freePitchersViewData)
        }
        // Reached only on the success path, so the error and warning returns leave this call out.
        updateLastViewed()
    }

    fun forceRefreshIfNeeded() {
        if (shouldRefresh()) {
            fetchTwoStartPitchersAsync()
        }
    }

    /**
     * An add/drop needs a refresh only when it was not just added to pending. A trade response or
     * a roster reset always needs one, and any other action never does.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
       return when (action) {
            is RefreshAction.SubmitAddDrop -> !action.addedToPending
            is RefreshAction.RespondedToTradeOffer -> true
            is RefreshAction.RostersReset -> true
            else -> false
        }
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        // The fetch runs in the caller's coroutine rather than a new launch, so the caller resumes
        // only after both streams hold their final state.
        fetchTwoStartPitchersAndWait()
    }
}
