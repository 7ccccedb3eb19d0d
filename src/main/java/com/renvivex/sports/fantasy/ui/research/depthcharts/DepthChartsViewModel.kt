/*
 * Loads the position filter once at construction, then loads the depth chart table for the chosen
 * position, and exposes both as state flows. fetchFilterData publishes the filter, selects its
 * first position without a separate reload, and then fetches the table. Later picks arrive through
 * updatePosition, which stores the position and index and refetches the table. Each table fetch
 * cancels the one before it, so only the latest request can publish.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.research.DepthChartDataTableRequest
import com.renvivex.sports.fantasy.repository.research.DepthChartPositionsRequest
import com.renvivex.sports.fantasy.repository.research.ResearchRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.view.filters.FilterItem

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class DepthChartsViewModel @Inject constructor(
    private val application: Application,
    private val repo: ResearchRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : RefreshableViewModel() {
    private val _depthChartsPositionsFilterUiState = MutableStateFlow<UiState<DepthChartsPositionsFilterViewData>>(UiState.Reset())
    val depthChartsPositionsFilterUiState: StateFlow<UiState<DepthChartsPositionsFilterViewData>> = _depthChartsPositionsFilterUiState
    private val _depthChartsUiState = MutableStateFlow<UiState<DepthChartsViewData>>(UiState.Reset())
    val depthChartsUiState: StateFlow<UiState<DepthChartsViewData>> = _depthChartsUiState
    /**
     * Null until an item is selected, so a table request built before then carries no position.
     */
    private var position: String? = null
    private var positionIndex = 0
    /**
     * Holds the latest table fetch so the next fetch can cancel it.
     */
    private var depthChartsJob: Job? = null

    init {
        fetchFilterData()
    }

    private fun fetchFilterData() {
        viewModelScope.launch(Dispatchers.IO) {
            _depthChartsPositionsFilterUiState.value = UiState.Loading()
            val filterRequest = DepthChartPositionsRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId
            )
            val filterResponse = fetchNetworkResource(this) {
                repo.getDepthChartPositions(filterRequest)
            }
            // On error this launch returns before fetchDepthCharts, so the table is not requested.
            if (filterResponse.hasError()) {
                _depthChartsPositionsFilterUiState.value = UiState.Error(errorMessage = filterResponse.errorMessage)
                return@launch
            } else {
                val filterViewData = DepthChartsPositionsFilterViewData.buildViewData(filterResponse.data, positionIndex)
                _depthChartsPositionsFilterUiState.value = UiState.Success(data = filterViewData)

                // Passing refreshDepthCharts as false lets the table be fetched once below instead
                // of twice; positionIndex starts at 0, which matches this first item.
                filterViewData.positions.firstOrNull()?.let {
                    updatePosition(positionItem = it, selectedPositionIndex = positionIndex, refreshDepthCharts = false)
                }
            }

            // Runs after updatePosition so the request carries the chosen position; with an empty
            // list, position stays null.
            fetchDepthCharts()
        }
    }

    fun updatePosition(positionItem: FilterItem, selectedPositionIndex: Int, refreshDepthCharts: Boolean = true) {
        // Reads the same key that buildPositions writes; an item without that key sets position to
        // null.
        position = positionItem.keys["position"]
        positionIndex = selectedPositionIndex
        (depthChartsPositionsFilterUiState.value as? UiState.Success)?.let { successState ->
            _depthChartsPositionsFilterUiState.value = UiState.Success(
                data = successState.data?.copy(selectedPositionIndex = positionIndex)
            )
        }

        // The filter state is rewritten only when it is already Success, so a pick during Loading
        // or Error only updates the stored fields.
        if (refreshDepthCharts) fetchDepthCharts()
    }

    private fun fetchDepthCharts() {
        // Cancelling first stops a slower, older response from replacing a newer one.
        depthChartsJob?.cancel()
        depthChartsJob = viewModelScope.launch(Dispatchers.IO) {
            _depthChartsUiState.value = UiState.Loading()
            val depthChartsRequest = DepthChartDataTableRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                position = position
            )
            val depthChartsResponse = fetchNetworkResource(this) {
                repo.getDepthChartDataTable(depthChartsRequest)
            }
            // Throws if this job was cancelled during the request, so a stale response never
            // reaches either state branch.
            ensureActive()
            if (depthChartsResponse.hasError()) {
                _depthChartsUiState.value = UiState.Error(errorMessage = depthChartsResponse.errorMessage)
            } else {
                val depthChartsViewData = DepthChartsViewData.buildViewData(dataTable = depthChartsResponse.data)
                _depthChartsUiState.value = UiState.Success(data = depthChartsViewData)

                // Runs only after a successful table load.
                updateLastViewed()
            }
        }
    }

    fun forceRefreshIfNeeded() {
        // Only the table is reloaded; the position filter is kept as it is.
        if (shouldRefresh()) {
            fetchDepthCharts()
        }
    }

    /**
     * Returns false for every action, and handleRefreshRequest below does nothing.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return false
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) {}
}
