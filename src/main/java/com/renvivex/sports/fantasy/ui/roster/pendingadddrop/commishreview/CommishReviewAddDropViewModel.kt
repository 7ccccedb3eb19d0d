/*
 * Drives the commissioner review screen. It fetches the league's pending add/drops and exposes the
 * list, the sort filter panel and the save button as StateFlows, while one-off save results go out
 * through a SharedFlow. decidedIds is the shared state: updateCommishDecision writes it, every
 * fetch reads it to restore decisions on rebuilt rows, and handleSave turns it into the submitted
 * payload. Init fetches with the stored sort preference and builds the filter panel; later sort
 * changes refetch without rebuilding the panel.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.DecisionedAddDropsPayload
import com.renvivex.sports.fantasy.repository.roster.DecisionedAddDropsRequest
import com.renvivex.sports.fantasy.repository.roster.PendingAddDropsForCommishReviewRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.view.filters.FilterItem

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommishReviewAddDropViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    private val fantasySharedPref: FantasySharedPref
) : ViewModel() {

    /**
     * Last built filter model, kept so updateSelectedSorting can copy it with new indices. It is
     * null until the first successful fetch.
     */
    private var commishReviewAddDropFilterViewData: CommishReviewAddDropFilterViewData? = null

    private val _commishReviewAddDropsFilterUiState = MutableStateFlow<UiState<CommishReviewAddDropFilterViewData>>(UiState.Reset())
    val commishApproveAddDropsFilterUiState: StateFlow<UiState<CommishReviewAddDropFilterViewData>> = _commishReviewAddDropsFilterUiState

    /**
     * Last built list model; updateCommishDecision derives the next emitted list from it.
     */
    private var commishReviewAddDropViewData: CommishReviewAddDropViewData? = null

    private val _commishReviewAddDropUiState = MutableStateFlow<UiState<CommishReviewAddDropViewData>>(UiState.Reset())
    val commishReviewAddDropsUiState: StateFlow<UiState<CommishReviewAddDropViewData>> = _commishReviewAddDropUiState

    private val _saveButtonUiState = MutableStateFlow<UiState<Boolean>>(UiState.Reset())
    val saveButtonUiState: StateFlow<UiState<Boolean>> = _saveButtonUiState

    /**
     * Has no replay, so a save result emitted while nothing is collecting is not delivered.
     */
    private val _decisionedAddDropEvent = MutableSharedFlow<DecisionedAddDropEvent>()
    val decisionedAddDropEvent: SharedFlow<DecisionedAddDropEvent> = _decisionedAddDropEvent

    /**
     * Maps record id to decision. Toggling a choice off stores UNDECIDED instead of removing the
     * entry, and handleSave passes the whole map, undecided entries included, to
     * DecisionedAddDropsPayload.buildTransactions.
     */
    private val decidedIds = mutableMapOf<String?, CommishDecisionType>()

    /**
     * Holds a CommishReviewSortType name, falling back to "PRIORITY" when nothing is stored. It is
     * written back to shared preferences only in handleSave.
     */
    private var userFilterPref: String = fantasySharedPref.commishReviewAddDropFilterPref ?: "PRIORITY"
    
    init {
        fetchPendingAddDropsForCommishApproval(CommishReviewSortType.fromName(userFilterPref), true)
    }

    /**
     * Runs on Dispatchers.IO and sets StateFlow values from there, which StateFlow permits from
     * any thread. On a network error only the filter state receives UiState.Error, and the list
     * state keeps the Loading value set at the start.
     */
    private fun fetchPendingAddDropsForCommishApproval(sort: CommishReviewSortType, updateFilterContainer: Boolean?) =
        viewModelScope.launch(Dispatchers.IO) {
            _commishReviewAddDropUiState.value = UiState.Loading()
            val request = PendingAddDropsForCommishReviewRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, sort.queryParam)

            val resource = fetchNetworkResource { repo.getPendingAddDropsForCommishReview(request) }

            if (resource.hasError()) {
                _commishReviewAddDropsFilterUiState.value = UiState.Error(resource.errorMessage)
                return@launch
            }

            val dataValue = resource.data?.add_drops?.pending_approval
            // Rows are rebuilt from fresh data, but decisions come from decidedIds, so a record
            // decided before a sort change keeps its decision.
            commishReviewAddDropViewData = CommishReviewAddDropViewData.buildViewData(
                pendingData = dataValue,
                commishReviewSortType = sort,
                decidedIds = decidedIds,
                context = application,
                sport = fantasyTeam?.sport
            )

            _commishReviewAddDropUiState.value = UiState.Success(commishReviewAddDropViewData)

            // Only the init fetch passes true. The count is the number of pending records
            // returned, or 0 when the response carries none.
            if (updateFilterContainer == true) {
                val totalCount = resource.data?.add_drops?.pending_approval?.size ?: 0
                commishReviewAddDropFilterViewData = CommishReviewAddDropFilterViewData.buildViewData(totalCount, application, sort)
                _commishReviewAddDropsFilterUiState.value = UiState.Success(commishReviewAddDropFilterViewData)
            }
        }

    /**
     * Save is enabled when at least one stored decision is APPROVE or DECLINE. For example, after
     * approving and then un-approving the only record, the map holds one UNDECIDED entry and the
     * button is disabled.
     */
    private fun updateSaveableStatus() {
        val hasDecisionsToSave = decidedIds.values.any { it != CommishDecisionType.UNDECIDED}
        _saveButtonUiState.value = UiState.Waiting(hasDecisionsToSave)
    }

    /**
     * Updates the panel selection at once, then reads the sort name from the item's FILTER_KEY
     * entry and refetches without rebuilding the panel. An item lacking that key falls back to
     * PRIORITY.
     */
    fun updateSelectedSorting(selectedSectionIndex: Int, selectedFilterIndex: Int, selectedFilterItem: FilterItem) {
        commishReviewAddDropFilterViewData = commishReviewAddDropFilterViewData?.copy(selectedSectionIndex = selectedSectionIndex, selectedFilterIndex = selectedFilterIndex)
        _commishReviewAddDropsFilterUiState.value = UiState.Success(commishReviewAddDropFilterViewData)

        userFilterPref = (selectedFilterItem.keys["filter"]) ?: "PRIORITY"
        fetchPendingAddDropsForCommishApproval(CommishReviewSortType.fromName(userFilterPref), false)
    }

    /**
     * An UNDECIDED request always yields UNDECIDED. The outcome depends on the commishDecision of
     * the row passed in, so callers should pass the row from the latest emitted list. The result
     * is stored in decidedIds and applied to a copy of the row in every group that holds its id.
     */
    fun updateCommishDecision(type: CommishDecisionType, addDropInfoForCommishReview: AddDropInfoForCommishReview) {
        // Choosing the decision that is already set clears it again
        val updatedCommishDecision = when(type) {
            CommishDecisionType.APPROVE -> {
                if (addDropInfoForCommishReview.commishDecision == CommishDecisionType.APPROVE) {
                    CommishDecisionType.UNDECIDED
                } else {
                    CommishDecisionType.APPROVE
                }

            }
            CommishDecisionType.DECLINE -> {
                if (addDropInfoForCommishReview.commishDecision == CommishDecisionType.DECLINE) {
                    CommishDecisionType.UNDECIDED
                } else {
                    CommishDecisionType.DECLINE
                }

            }
            else -> CommishDecisionType.UNDECIDED
        }

        decidedIds.put(addDropInfoForCommishReview.addDropInfo.id, updatedCommishDecision)

        // Groups without the id are returned unchanged. If no list has been built yet, this gives
        // an empty map and the copy below stays null.
        val updatedViewData = commishReviewAddDropViewData?.pendingApprovals?.mapValues { (_, value) ->
            val filteredAddDropInfo = value.find { it.addDropInfo.id == addDropInfoForCommishReview.addDropInfo.id }
            val dropUpdatedList = if (filteredAddDropInfo != null) {
                val updatedAddDropInfo = filteredAddDropInfo.copy(commishDecision = updatedCommishDecision)
                value.map {
                    if (addDropInfoForCommishReview.addDropInfo.id == it.addDropInfo.id) {
                        updatedAddDropInfo
                    } else it
                }
            } else value

            dropUpdatedList
        } ?: mutableMapOf()

        commishReviewAddDropViewData = commishReviewAddDropViewData?.copy(pendingApprovals = updatedViewData)
        _commishReviewAddDropUiState.value = UiState.Success(commishReviewAddDropViewData)

        updateSaveableStatus()
    }

    /**
     * The sort preference is persisted at the start of each save, before the request runs or
     * succeeds.
     */
    fun handleSave() {
        fantasySharedPref.commishReviewAddDropFilterPref = userFilterPref

        viewModelScope.launch(Dispatchers.IO) {
            _saveButtonUiState.value = UiState.Loading()

            // The payload is built from decidedIds, which holds every id decided on this screen
            // since the view model was created.
            val decisionedAddDropsPayload = DecisionedAddDropsPayload("commissioner_action", DecisionedAddDropsPayload.buildTransactions(decidedIds))
            val payloadString = decisionedAddDropsPayload.toJsonString()
            val leagueId = fantasyTeam?.leagueId
            val request = DecisionedAddDropsRequest(fantasyTeam?.sport, leagueId, payloadString)

            val decisionedAddDropResource = fetchNetworkResource {
                repo.decisionAddDrops(request)
            }

            // On failure the button returns to an enabled waiting state for a retry, and
            // decidedIds is left as it was.
            if (decisionedAddDropResource.hasError()) {
                _decisionedAddDropEvent.emit(DecisionedAddDropEvent.DecisionedAddDropError(decisionedAddDropResource.errorMessage))

                _saveButtonUiState.value = UiState.Waiting(true)
                return@launch
            }

            // The success event is emitted only after RefreshManager.notifyOfActionAndWait
            // returns. The success path resets neither the save button state nor decidedIds.
            RefreshManager.notifyOfActionAndWait(RefreshAction.DecisionedPendingAddDrops)

            _decisionedAddDropEvent.emit(DecisionedAddDropEvent.DecisionedAddDropSuccess)
        }
    }
}
