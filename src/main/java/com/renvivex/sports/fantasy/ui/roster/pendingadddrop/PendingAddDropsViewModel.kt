/*
 * Loads the team's pending add/drops and exposes them, plus progress and error signals, as flows
 * for the screen. Withdraw, clear-processed and save-order each launch an IO coroutine that calls
 * the repository through fetchNetworkResource. On failure they emit a one-off error event; on
 * success they refetch quietly or apply the returned body. updateDataWithPendingAddDropBody is the
 * one place that sets the policy, canReorder and the cached view data, and it also rebuilds the
 * reorder draft. Drag moves change only that draft until saveNewOrder succeeds.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.ClearProcessedAddDropsRequest
import com.renvivex.sports.fantasy.repository.roster.DeleteAddDropRequest
import com.renvivex.sports.fantasy.repository.roster.PendingAddDropBody
import com.renvivex.sports.fantasy.repository.roster.PendingAddDropsRequest
import com.renvivex.sports.fantasy.repository.roster.ReorderAddDropsPayload
import com.renvivex.sports.fantasy.repository.roster.ReorderAddDropsRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.util.parseBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * fantasyTeam may be null, in which case every request is built with a null sport and league id.
 */
class PendingAddDropsViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref): RefreshableViewModel() {

    /**
     * Last successfully built view data; resetReorderDataFromPendingData rebuilds the reorder
     * draft from it.
     */
    private var pendingAddDropsViewData: PendingAddDropsViewData? = null
    var addDropPolicy: String? = null
        private set
    var canReorder = false
        private set

    private val _pendingAddDropsUiState = MutableStateFlow<UiState<PendingAddDropsViewData>>(UiState.Reset())
    val pendingAddDropsUiState = _pendingAddDropsUiState.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing is collecting is dropped.
     */
    private val _pendingAddDropEvents = MutableSharedFlow<PendingAddDropEvent>()
    val pendingAddDropEvents = _pendingAddDropEvents.asSharedFlow()

    /**
     * Holds one id at a time, so a second withdraw started before the first ends overwrites the
     * marker.
     */
    private val _updatingTransactionId = MutableStateFlow<String?>(null)
    val updatingTransactionId = _updatingTransactionId.asStateFlow()

    private val _clearingProcessed = MutableStateFlow(false)
    val clearingProcessed = _clearingProcessed.asStateFlow()

    /**
     * Working copy of the reorder list; every change is mirrored into _reorderAddDropsUiState.
     */
    private var reorderAddDropsViewData: ReorderAddDropViewData? = null

    private val _reorderAddDropsUiState = MutableStateFlow<ReorderAddDropViewData?>(null)
    val reorderAddDropsUiState = _reorderAddDropsUiState.asStateFlow()

    private val _reorderDirtyState = MutableStateFlow(false)
    val reorderDirtyState = _reorderDirtyState.asStateFlow()

    private val _reorderIsSaving = MutableStateFlow(false)
    val reorderIsSaving = _reorderIsSaving.asStateFlow()

    /**
     * The fetch starts as soon as the view model is created, with the loading state shown.
     */
    init {
        initialDataFetch()
    }

    private fun initialDataFetch() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchPendingAddDrops()
        }
    }

    /**
     * Callers pass false after a user action so the current list stays on screen while it reloads.
     * An error still replaces a shown list with the Error state.
     */
    private suspend fun fetchPendingAddDrops(showLoading: Boolean = true) {
        if(showLoading)_pendingAddDropsUiState.value = UiState.Loading()
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport
        val getPendingRequest = PendingAddDropsRequest(sport, leagueId)
        val pendingDataResource = fetchNetworkResource {
            repo.getPendingAddDrops(getPendingRequest)
        }
        if (pendingDataResource.hasError()) {
            _pendingAddDropsUiState.value = UiState.Error(pendingDataResource.errorMessage)
            return
        }

        updateDataWithPendingAddDropBody(pendingDataResource.data)
    }

    /**
     * Order matters here: pendingAddDropsViewData must be assigned before
     * resetReorderDataFromPendingData runs, because that method reads it.
     */
    private fun updateDataWithPendingAddDropBody(body: PendingAddDropBody?) {
        addDropPolicy = body?.add_drops?.policy
        canReorder = body?.add_drops?.can_reorder.parseBoolean()
        val viewData = PendingAddDropsViewData.buildViewData(
            context = application,
            sport = fantasyTeam?.sport,
            isUserCommish = fantasyTeam?.isCommissioner ?: false,
            pendingData = body)

        pendingAddDropsViewData = viewData
        _pendingAddDropsUiState.value = UiState.Success(viewData)
        resetReorderDataFromPendingData()
    }

    fun withdrawAddDrop(transactionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set before the request so the UI can mark the row as busy; both exit paths clear it
            // again.
            _updatingTransactionId.value = transactionId
            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val deleteRequest = DeleteAddDropRequest(sport, leagueId, transactionId)
            val deleteResource = fetchNetworkResource {
                repo.deleteAddDrop(deleteRequest)
            }
            if(deleteResource.hasError()){
                _pendingAddDropEvents.emit(PendingAddDropEvent.WithdrawError(message = deleteResource.errorMessage))
                _updatingTransactionId.value = null
                return@launch
            }

            // The local list is refetched first, then other refreshable screens are told that a
            // withdrawal happened.
            fetchPendingAddDrops(showLoading = false)
            RefreshManager.notifyOfAction(RefreshAction.PendingAddDropWithdrawn)
            _updatingTransactionId.value = null
        }
    }

    fun clearProcessedAddDrops() {
        viewModelScope.launch(Dispatchers.IO) {
            // Set to true for the whole request and cleared on both the error and the success
            // path.
            _clearingProcessed.value = true
            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val clearProcessedRequest = ClearProcessedAddDropsRequest(sport, leagueId)
            val clearProcessedResource = fetchNetworkResource {
                repo.clearProcessedAddDrops(clearProcessedRequest)
            }

            if (clearProcessedResource.hasError()){
                _pendingAddDropEvents.emit(PendingAddDropEvent.ClearProcessedError(message = clearProcessedResource.errorMessage))
                _clearingProcessed.value = false
                return@launch
            }

            fetchPendingAddDrops(showLoading = false)
            _clearingProcessed.value = false
        }
    }

    /**
     * Unlike the refresh after a user action, this shows the loading state.
     */
    suspend fun refresh(){
        fetchPendingAddDrops()
    }

    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        // A submitted add/drop matters only if it landed in pending; decisions on pending
        // add/drops, trade responses and roster resets always trigger a reload.
        return when(action){
            is RefreshAction.SubmitAddDrop -> action.addedToPending
            is RefreshAction.DecisionedPendingAddDrops,
            is RefreshAction.RespondedToTradeOffer,
            is RefreshAction.RostersReset -> true
            else -> false
        }
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchPendingAddDrops()
    }

    //<editor-fold desc="region reorderable lists">
    fun moveAddDropItem(fromPosition: Int, toPosition: Int){
        // If no draft exists yet, the safe call keeps it null and the move is ignored.
        reorderAddDropsViewData = reorderAddDropsViewData?.moveItem(fromPosition, toPosition)
        _reorderAddDropsUiState.value = reorderAddDropsViewData
        updateReorderDirtyState()
    }

    fun resetReorderDataFromPendingData() {
        // Does nothing until a first successful load has cached view data.
        pendingAddDropsViewData?.let {
            reorderAddDropsViewData = ReorderAddDropViewData.buildViewData(it)
            _reorderAddDropsUiState.value = reorderAddDropsViewData
            updateReorderDirtyState()
        }
    }

    private fun updateReorderDirtyState(){
        // A missing draft counts as not dirty.
        _reorderDirtyState.value = reorderAddDropsViewData?.isDirty() ?: false
    }

    fun saveNewOrder() {
        viewModelScope.launch(Dispatchers.IO) {
            _reorderIsSaving.value = true
            val payloadId = "reorder"
            // Without a draft, an empty id list is sent.
            val payloadTransactionIds = reorderAddDropsViewData?.getTransactionIds().orEmpty()
            val reorderPayload = ReorderAddDropsPayload(action = payloadId, transaction_ids = payloadTransactionIds)
            val payloadString = reorderPayload.toJsonString()

            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val reorderRequest = ReorderAddDropsRequest(sport, leagueId, payloadString)
            val reorderResource = fetchNetworkResource {
                repo.reorderAddDrops(reorderRequest)
            }

            if(reorderResource.hasError()){
                _pendingAddDropEvents.emit(PendingAddDropEvent.ReorderError(message = reorderResource.errorMessage))
                _reorderIsSaving.value = false
                return@launch
            }

            // The reorder response is used directly as the new pending data, so no separate fetch
            // is needed. It also rebuilds the draft, which clears the dirty flag.
            updateDataWithPendingAddDropBody(reorderResource.data)
            _reorderIsSaving.value = false
            // The success event is emitted only after the state and the saving flag are updated.
            _pendingAddDropEvents.emit(PendingAddDropEvent.ReorderSuccessful)
        }
    }
    //</editor-fold>
}
