/*
 * Backs the trade tracker screen: it loads pending trades and the league's trade blocks, and lets
 * the user edit and save their own trade block. Construction starts both loads at once on the IO
 * dispatcher. Each load publishes Loading, then Error or Success, to its own state flow. The last
 * trade-block response is kept in tradeBlocksBody, and the manage screen's editable copy is
 * rebuilt from it after each load or save. Edits change only that copy and enable saving.
 * saveTradeBlock or clearTradeBlock then sends it to the server and reports the outcome through
 * events.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.PendingTradesBody
import com.renvivex.sports.fantasy.repository.roster.PendingTradesRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.SubmitTradeBlockPayload
import com.renvivex.sports.fantasy.repository.roster.SubmitTradeBlockRequest
import com.renvivex.sports.fantasy.repository.roster.TradeBlocksBody
import com.renvivex.sports.fantasy.repository.roster.TradeBlocksRequest
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * fantasyTeam may be null; in that case sport and leagueId go into every request as null.
 */
class TradeTrackerViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : RefreshableViewModel() {

    private val _tradeTrackerUiState = MutableStateFlow<UiState<TradeTrackerViewData>>(UiState.Reset())
    val tradeTrackerUiState: StateFlow<UiState<TradeTrackerViewData>> = _tradeTrackerUiState

    private val _tradeBlocksUiState = MutableStateFlow<UiState<TradeBlocksViewData>>(UiState.Reset())
    val tradeBlocksUiState: StateFlow<UiState<TradeBlocksViewData>> = _tradeBlocksUiState
    private val _manageTradeBlockState = MutableStateFlow<ManageTradeBlockViewData?>(null)
    val manageTradeBlockState: StateFlow<ManageTradeBlockViewData?> = _manageTradeBlockState
    /**
     * Set to DISABLED on load or reset, ENABLED after any edit, and SAVING while a save runs.
     * After a save it becomes DISABLED on success or ENABLED on failure.
     */
    private val _manageTradeBlockSaveState = MutableStateFlow(ManageTradeBlockSaveState.DISABLED)
    val manageTradeBlockSaveState: StateFlow<ManageTradeBlockSaveState> = _manageTradeBlockSaveState
    /**
     * True only while a clear request is in flight, whatever its outcome.
     */
    private val _manageTradeBlockIsClearing = MutableStateFlow(false)
    val manageTradeBlockIsClearing: StateFlow<Boolean> = _manageTradeBlockIsClearing
    /**
     * Carries one-off save results; a MutableSharedFlow without replay, so an event emitted while
     * nothing collects is lost.
     */
    private val _events = MutableSharedFlow<TradeBlockEvent>()
    val events: SharedFlow<TradeBlockEvent> = _events
    // The last trade blocks the server sent; the manage screen starts from it and returns to it.
    private var tradeBlocksBody: TradeBlocksBody? = null

    init {
        initTradeTracker()
    }

    private fun initTradeTracker() {
        // Two separate coroutines, so the loads run in parallel and neither waits for the other.
        viewModelScope.launch(Dispatchers.IO) {
            fetchPendingTrades()
        }
        viewModelScope.launch(Dispatchers.IO) {
            fetchTradeBlocks()
        }
    }

    private suspend fun fetchPendingTrades() {
        // Set first so a refresh shows loading again before the new result replaces it.
        _tradeTrackerUiState.value = UiState.Loading()
        val params = PendingTradesRequest(
            sport = fantasyTeam?.sport,
            leagueId = fantasyTeam?.leagueId
        )
        val networkResource = fetchNetworkResource {
            repo.getPendingTrades(params)
        }

        // On failure the Error state keeps the message and no view data is built.
        if (networkResource.hasError()) {
            _tradeTrackerUiState.value = UiState.Error(networkResource.errorMessage)
            return
        }
        val viewData: TradeTrackerViewData = TradeTrackerViewData.buildViewData(
            networkResource.data as PendingTradesBody,
            application,
            fantasyTeam
        )
        _tradeTrackerUiState.value = UiState.Success(viewData)
    }

    /**
     * Returns true only for these three action types.
     */
    override fun requiresRefreshForAction(action: RefreshAction) =
        action is RefreshAction.RespondedToTradeOffer ||
        action is RefreshAction.SubmitTrade ||
        action is RefreshAction.RostersReset

    /**
     * Ignores which action it was and reloads only pending trades; trade blocks are not refetched.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchPendingTrades()
    }

    // region trade-blocks
    private suspend fun fetchTradeBlocks() {
        _tradeBlocksUiState.value = UiState.Loading()
        val networkResource = fetchNetworkResource {
            repo.getTradeBlocks(TradeBlocksRequest(sport = fantasyTeam?.sport, leagueId = fantasyTeam?.leagueId))
        }
        if (networkResource.hasError()) {
            _tradeBlocksUiState.value = UiState.Error(networkResource.errorMessage)
            return
        }
        showTradeBlocks(networkResource.data)
    }

    /**
     * Every successful load or save passes through here, so it also rebuilds the manage copy and
     * drops unsaved edits.
     */
    private fun showTradeBlocks(body: TradeBlocksBody?) {
        tradeBlocksBody = body
        _tradeBlocksUiState.value = UiState.Success(TradeBlocksViewData.buildViewData(body, application, fantasyTeam))
        resetManageTradeBlockState()
    }

    /**
     * Shows the players on the block at the chosen position filter; positionName is the filter's
     * position key ("All Positions" or a position abbrev).
     */
    fun filterPlayers(positionName: String, position: Int) {
        // Does nothing until trade blocks have loaded successfully.
        val viewData = (_tradeBlocksUiState.value as? UiState.Success)?.data ?: return
        // position is the filter's index for the selection. A key missing from playersOnTheBlock
        // yields an empty list rather than keeping the previous one.
        val section = viewData.playersOnTheBlockSectionViewData.copy(
            selectedFilterIndex = position,
            filteredPlayersOnTheBlock = viewData.playersOnTheBlock[positionName] ?: emptyList()
        )
        _tradeBlocksUiState.value = UiState.Success(viewData.copy(playersOnTheBlockSectionViewData = section))
    }

    // Drops unsaved edits: the manage screen shows the trade block as last loaded or saved.
    fun resetManageTradeBlockState() {
        _manageTradeBlockState.value = ManageTradeBlockViewData.buildViewData(tradeBlocksBody, application, fantasyTeam)
        _manageTradeBlockSaveState.value = ManageTradeBlockSaveState.DISABLED
    }

    private fun editTradeBlock(edit: (ManageTradeBlockViewData) -> ManageTradeBlockViewData) {
        // Edits made before the manage copy exists are ignored.
        val viewData = _manageTradeBlockState.value ?: return
        _manageTradeBlockState.value = edit(viewData)
        // Saving is enabled after any edit, even one that leaves the data unchanged.
        _manageTradeBlockSaveState.value = ManageTradeBlockSaveState.ENABLED
    }

    /**
     * Only the entry with a matching id changes; an unknown id leaves the list as is but still
     * enables saving.
     */
    fun updatePlayerOnTheBlockStatus(playerId: String, isOnTheBlock: Boolean) = editTradeBlock { data ->
        data.copy(players = data.players.map { if (it.playerId == playerId) it.copy(isOnTheBlock = isOnTheBlock) else it })
    }

    fun updateAvailablePositionStatus(position: String, selected: Boolean) = editTradeBlock { data ->
        data.copy(availablePositions = data.availablePositions.map { if (it.position == position) it.copy(selected = selected) else it })
    }

    fun updateTeamNeedsStatus(position: String, selected: Boolean) = editTradeBlock { data ->
        data.copy(teamNeeds = data.teamNeeds.map { if (it.position == position) it.copy(selected = selected) else it })
    }

    fun updateCategoryStatus(category: String, selected: Boolean) = editTradeBlock { data ->
        data.copy(categoryNeeds = data.categoryNeeds.map { if (it.category == category) it.copy(selected = selected) else it })
    }

    fun updateComment(comment: String) = editTradeBlock { it.copy(comment = comment) }

    fun togglePostToMessageBoard() = editTradeBlock { it.copy(postToMessageBoard = !it.postToMessageBoard) }

    fun saveTradeBlock() {
        val data = _manageTradeBlockState.value ?: return
        // Each list field is the selected entries joined with commas. For example, team needs QB
        // and WR selected give "QB,WR", and none selected give an empty string. The message-board
        // flag is sent as 1 or 0.
        val payload = SubmitTradeBlockPayload(
            post_to_league = if (data.postToMessageBoard) 1 else 0,
            comment = data.comment.orEmpty(),
            needs_pos = data.teamNeeds.filter { it.selected }.joinToString(",") { it.position },
            offered = data.players.filter { it.isOnTheBlock }.joinToString(",") { it.playerId },
            offered_pos = data.availablePositions.filter { it.selected }.joinToString(",") { it.position },
            needs_cat = data.categoryNeeds.filter { it.selected }.joinToString(",") { it.category }
        )
        // Set before launching so the save control changes state at once.
        _manageTradeBlockSaveState.value = ManageTradeBlockSaveState.SAVING
        viewModelScope.launch(Dispatchers.IO) {
            submitTradeBlock(payload)
            // A successful save has already reset the state to DISABLED via showTradeBlocks. So
            // this only re-enables saving after a failed request, letting the user retry.
            if (_manageTradeBlockSaveState.value == ManageTradeBlockSaveState.SAVING) {
                _manageTradeBlockSaveState.value = ManageTradeBlockSaveState.ENABLED
            }
        }
    }

    // Clearing saves an empty trade block at once.
    fun clearTradeBlock() {
        _manageTradeBlockIsClearing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // All list fields are empty and nothing is posted to the message board.
            submitTradeBlock(SubmitTradeBlockPayload(0, "", "", "", "", ""))
            // Cleared whether the request failed or succeeded.
            _manageTradeBlockIsClearing.value = false
        }
    }

    private suspend fun submitTradeBlock(payload: SubmitTradeBlockPayload) {
        val networkResource = fetchNetworkResource {
            // The payload travels as a JSON string inside the request.
            repo.submitTradeBlock(SubmitTradeBlockRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, payload.toJsonString()))
        }
        if (networkResource.hasError()) {
            // A missing message becomes an empty string. The trade block state is left unchanged,
            // so unsaved edits survive the failure.
            _events.emit(TradeBlockEvent.Error(networkResource.errorMessage.orEmpty()))
            return
        }
        // State is updated before Saved is emitted, so collectors reacting to Saved see the new
        // trade blocks.
        showTradeBlocks(networkResource.data)
        _events.emit(TradeBlockEvent.Saved)
    }
    // endregion
}
