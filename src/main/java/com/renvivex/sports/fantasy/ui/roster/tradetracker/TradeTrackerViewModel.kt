package com.renvivex.sports.fantasy.ui.roster.tradetracker

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.PendingTradesBody
import com.renvivex.sports.fantasy.repository.roster.PendingTradesRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TradeTrackerViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : RefreshableViewModel() {

    private val _tradeTrackerUiState = MutableStateFlow<UiState<TradeTrackerViewData>>(UiState.Reset())
    val tradeTrackerUiState: StateFlow<UiState<TradeTrackerViewData>> = _tradeTrackerUiState

    init {
        initTradeTracker()
    }

    private fun initTradeTracker() {
        // The fetch runs on the IO dispatcher; MutableStateFlow accepts value writes from any
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            fetchPendingTrades()
        }
    }

    private suspend fun fetchPendingTrades() {
        // Every fetch, refreshes included, goes to Loading first, so old data isn't shown while
        // reloading.
        _tradeTrackerUiState.value = UiState.Loading()
        // With no team, sport and leagueId are sent as null.
        val params = PendingTradesRequest(
            sport = fantasyTeam?.sport,
            leagueId = fantasyTeam?.leagueId
        )
        val networkResource = fetchNetworkResource {
            repo.getPendingTrades(params)
        }

        // Returning here leaves Error as the final state and skips building view data.
        if (networkResource.hasError()) {
            _tradeTrackerUiState.value = UiState.Error(networkResource.errorMessage)
            return
        }
        // A result without error must hold a PendingTradesBody, or the cast throws.
        val viewData: TradeTrackerViewData = TradeTrackerViewData.buildViewData(
            networkResource.data as PendingTradesBody,
            application,
            fantasyTeam
        )
        _tradeTrackerUiState.value = UiState.Success(viewData)
    }

    /**
     * Only trade responses, trade submissions and roster resets trigger a refetch.
     */
    override fun requiresRefreshForAction(action: RefreshAction) =
        action is RefreshAction.RespondedToTradeOffer ||
        action is RefreshAction.SubmitTrade ||
        action is RefreshAction.RostersReset

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchPendingTrades()
    }
}
