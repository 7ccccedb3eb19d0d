/*
 * Drives the review screen for one pending trade. It reads the transaction id and trade type from
 * saved state, loads the available view filters, then loads the player comparison for the trade,
 * and sends the user's accept, decline or counter decision. Three StateFlows publish filter,
 * players and decision state. The private fields hold the latest view data, and each later update
 * copies from them. The order matters: init launches the filter load, and only after that succeeds
 * is the comparison fetched, because the request reads the selected view and stats from the filter
 * data. Refreshes come through RefreshableViewModel, via requiresRefreshForAction and
 * handleRefreshRequest.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.pending

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.SubmitTradeProposalRequest
import com.renvivex.sports.fantasy.repository.league.TradeComparePlayersRequest
import com.renvivex.sports.fantasy.repository.league.TradeViewsRequest
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.tradeflow.DecisionType
import com.renvivex.sports.fantasy.ui.tradeflow.LoadingDecisionType
import com.renvivex.sports.fantasy.ui.tradeflow.TradeDecisionViewData
import com.renvivex.sports.fantasy.ui.tradeflow.TradePlayersViewData
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem
import com.renvivex.sports.fantasy.ui.tradeflow.UpdateTradePayload
import com.renvivex.sports.fantasy.ui.tradeflow.ViewFilterViewData
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.view.filters.FilterItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReviewPendingTradeViewModel @Inject constructor(
    private val application: Application,
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    private val state: SavedStateHandle
) : RefreshableViewModel()  {

    /**
     * These fields are null until their loads succeed. A copy() on a null field stays null, so
     * updates made before loading finishes publish Success or Waiting with null data.
     */
    private var tradeDecisionViewData: TradeDecisionViewData? = null
    private var tradeReviewPlayersViewData: TradePlayersViewData? = null
    private var tradeReviewViewFilterViewData: ViewFilterViewData? = null

    private val _tradeReviewViewFilterUiState = MutableStateFlow<UiState<ViewFilterViewData>>(UiState.Reset())
    val tradeReviewViewFilterUiState: StateFlow<UiState<ViewFilterViewData>> = _tradeReviewViewFilterUiState

    private val _tradeReviewPlayersUiState = MutableStateFlow<UiState<TradePlayersViewData>>(UiState.Reset())
    val tradeReviewPlayersUiState: StateFlow<UiState<TradePlayersViewData>> = _tradeReviewPlayersUiState

    private val _tradeDecisionUiState = MutableStateFlow<UiState<TradeDecisionViewData>>(UiState.Reset())
    val tradeDecisionUiState: StateFlow<UiState<TradeDecisionViewData>> = _tradeDecisionUiState

    /**
     * Assigned once in init from the required argument, so after construction it is only read.
     */
    private var transactionId: String?


    init {
        // Throws IllegalArgumentException if either navigation argument is missing or null, so the
        // view model cannot be built without them.
        val args = ReviewPendingTradeFragmentArgs.fromSavedStateHandle(state)
        transactionId = args.transactionId
        // This is a local value, not the field. tradeDecisionViewData stays null until
        // fetchComparePlayers builds it, so a decision made before then copies from null.
        val tradeDecisionViewData = TradeDecisionViewData(
            tradeType = args.tradeType
        )
        _tradeDecisionUiState.value = UiState.Waiting(tradeDecisionViewData)
        initReviewPending()
    }

    /**
     * Returns at once without waiting. Passing true skips the Loading state, so the current rows
     * stay on screen while the new ones load.
     */
    private fun fetchComparePlayersAsync(fetchForFilter: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchComparePlayers(fetchForFilter)
        }
    }

    /**
     * Suspending form used by refresh handling, so the caller resumes only after the comparison
     * has been fetched and published.
     */
    private suspend fun fetchComparePlayersAndWait() {
        fetchComparePlayers()
    }

    private fun initReviewPending() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both values are null when no team is injected, and they are passed into the request
            // as null.
            val leagueId = fantasyTeam?.leagueId
            val sportType = fantasyTeam?.sport

            val response = fetchNetworkResource {
                repo.getTradeViews(
                    TradeViewsRequest(
                        sport = sportType,
                        leagueId = leagueId
                    )
                )
            }

            // On error only the filter state becomes Error. The comparison is never fetched, so
            // the players state stays Reset.
            if (response.hasError()) {
                _tradeReviewViewFilterUiState.value = UiState.Error(response.errorMessage)
                return@launch
            }

            // The first section and its first item start out selected.
            tradeReviewViewFilterViewData = ViewFilterViewData.buildViewData(
                fantasyTeam = fantasyTeam,
                response.data,
                selectedSectionIndex = 0,
                selectedItemIndex = 0
            )

            _tradeReviewViewFilterUiState.value = UiState.Success(tradeReviewViewFilterViewData)
            // Launched after the filter data is assigned, so the comparison request sees the
            // selected view, stats type and stats period.
            fetchComparePlayersAsync()
        }
    }

    private suspend fun fetchComparePlayers(fetchForFilter: Boolean = false) {

        // The first load and refreshes show Loading. Filter changes pass true and keep the
        // existing rows visible instead.
        if (!fetchForFilter) {
            _tradeReviewPlayersUiState.value = UiState.Loading()
        }

        val sport = fantasyTeam?.sport
        val league = fantasyTeam?.leagueId

        // These are null if the filter load has not succeeded, for example when a refresh arrives
        // first. The request then carries null view and stats values.
        val statsPeriod = tradeReviewViewFilterViewData?.selectedStatsPeriod
        val statsType = tradeReviewViewFilterViewData?.selectedStatsType
        val selectedView = tradeReviewViewFilterViewData?.selectedView

        val response = fetchNetworkResource {
            repo.compareTradePlayers(
                TradeComparePlayersRequest(
                    sport = sport,
                    leagueId = league,
                    type = "existing_trade",
                    view = selectedView,
                    statsType = statsType,
                    statsPeriod = statsPeriod,
                    timeframe = null,
                    transactionId = transactionId
                )
            )
        }

        // On error the decision state is left untouched and keeps its previous Waiting value.
        if (response.hasError()) {
            _tradeReviewPlayersUiState.value = UiState.Error(response.errorMessage)
            return
        }

        tradeReviewPlayersViewData =
            TradePlayersViewData.buildViewDataForPendingTrade(
                context = application,
                comparePlayers = response.data?.compare_players
            )

        val trade = response.data?.compare_players?.trade

        // Replaces the decision data entirely. Any loadingButton or decisionType set earlier by
        // decisionMade is dropped.
        tradeDecisionViewData = TradeDecisionViewData.buildTradeDecisionViewData(
            trade = trade,
            fantasyTeam = fantasyTeam
        )

        // The decision state is published before the players state turns to Success.
        _tradeDecisionUiState.value = UiState.Waiting(tradeDecisionViewData)

        _tradeReviewPlayersUiState.value = UiState.Success(tradeReviewPlayersViewData)
    }

    /**
     * Only the selection indices change here. The next comparison fetch reads selectedView,
     * selectedStatsType and selectedStatsPeriod from this copy.
     */
    fun updateSelectedTradeReviewView(
        selectedItem: FilterItem,
        selectedSectionIndex: Int,
        selectedItemIndex: Int
    ) {
        // Set the new view filters
        tradeReviewViewFilterViewData = tradeReviewViewFilterViewData?.copy(
            selectedSectionIndex = selectedSectionIndex,
            selectedItemIndex = selectedItemIndex
        )

        _tradeReviewViewFilterUiState.value = UiState.Success(tradeReviewViewFilterViewData)

        // The rows are kept as they are while the rows for the new view load.
        val updatedRows =
            tradeReviewPlayersViewData?.rows?.map { row ->
                when (row) {
                    is TradeViewItem.TradeSectionHeader -> row
                    is TradeViewItem.TradeDraftHeader -> row
                    is TradeViewItem.TradeDraftRow -> row
                    is TradeViewItem.TradeDivider -> row
                    is TradeViewItem.TradeDraftItem -> row
                    is TradeViewItem.TradePlayerRow -> row
                    is TradeViewItem.TradeSpacer -> row
                    is TradeViewItem.ReviewPendingTradeComment -> row
                    is TradeViewItem.TradeComment -> row
                }
            }

        // If no players data has loaded yet, both values stay null. emptyList applies only when
        // loaded data has null rows.
        tradeReviewPlayersViewData =
            tradeReviewPlayersViewData?.copy(rows = updatedRows ?: emptyList())

        _tradeReviewPlayersUiState.value = UiState.Success(tradeReviewPlayersViewData)
        // true keeps the rows shown above in place rather than switching to Loading.
        fetchComparePlayersAsync(true)
    }

    /**
     * Shows a spinner on the chosen button, sends the decision, and then publishes either a
     * short-lived Error or a Success that carries the decision.
     */
    fun decisionMade(decisionType: DecisionType, loadingButton: LoadingDecisionType) {
        viewModelScope.launch(Dispatchers.IO) {
            // loadingButton tells the UI which button is busy while the request runs.
            tradeDecisionViewData = tradeDecisionViewData?.copy(
                loadingButton = loadingButton
            )

            _tradeDecisionUiState.value = UiState.Waiting(tradeDecisionViewData)

            // The payload is null when transactionId is null, and the request is then sent with a
            // null payload.
            val decisionAction = transactionId?.let {
                UpdateTradePayload(
                    action = decisionType.actionString,
                    id = it
                )
            }

            val response = fetchNetworkResource {
                repo.updateTrade(
                    SubmitTradeProposalRequest(
                        sport = fantasyTeam?.sport,
                        leagueId = fantasyTeam?.leagueId,
                        payload = decisionAction?.toJsonString()
                    )
                )
            }

            // The Error state is shown for 500 ms, then the state returns to Waiting with the
            // spinner cleared. The field itself still holds the loadingButton.
            if (response.hasError()) {
                _tradeDecisionUiState.value = UiState.Error(response.errorMessage)
                delay(500)
                _tradeDecisionUiState.value = UiState.Waiting(tradeDecisionViewData?.copy(
                    loadingButton = null
                ))
                return@launch
            }

            // startCounterFlow is true only for COUNTER_PROPOSAL. Accept and decline clear the
            // spinner and record the decision only.
            tradeDecisionViewData = tradeDecisionViewData?.copy(
                loadingButton = null,
                decisionType = decisionType,
                startCounterFlow = decisionType == DecisionType.COUNTER_PROPOSAL
            )

            // Success is published only after this call returns. requiresRefreshForAction below
            // returns false for RespondedToTradeOffer.
            RefreshManager.notifyOfActionAndWait(RefreshAction.RespondedToTradeOffer)

            _tradeDecisionUiState.value = UiState.Success(tradeDecisionViewData)
        }
    }

    /**
     * SubmitAddDrop with addedToPending true returns false, and with false returns true. For any
     * other action the elvis applies: SubmitTrade returns true and everything else returns false.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return (action as? RefreshAction.SubmitAddDrop)?.let {
            !(it.addedToPending)
        } ?: (action is RefreshAction.SubmitTrade)
    }

    /**
     * Ignores which action arrived and refetches the comparison with the Loading state shown.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchComparePlayersAndWait()
    }
}
