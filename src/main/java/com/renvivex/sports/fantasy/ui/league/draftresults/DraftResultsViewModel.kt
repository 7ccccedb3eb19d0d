/*
 * Loads the draft-results filter options for the current fantasy team's league when the view model
 * is created, then loads the draft results for the first filter option. Two StateFlows carry the
 * state: one for the filter list and one for the results table. Each starts as Reset, moves to
 * Loading during a request, then ends as Error or Success; the results flow can also end as Empty.
 * Choosing a filter updates the selection in the filter state and fetches results again using that
 * filter's season and label keys. Requests run on Dispatchers.IO inside viewModelScope.
 */
package com.renvivex.sports.fantasy.ui.league.draftresults

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.data.datatable.TabbedDataTable
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.DraftResultsFilterBody
import com.renvivex.sports.fantasy.repository.league.DraftResultsFilterRequest
import com.renvivex.sports.fantasy.repository.league.DraftResultsRequest
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.filters.FilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * When fantasyTeam is null, both requests are sent with a null sport and a null leagueId.
 */
class DraftResultsViewModel @Inject constructor(
    private val application: Application,
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?
) : ViewModel() {

    companion object {
        const val DRAFT_TYPE_NONE = "none"
        const val DRAFT_TYPE_SKIP = "skip"
    }

    private val _draftResultsFilterUiState =
        MutableStateFlow<UiState<DraftResultsFilterViewData>>(UiState.Reset())
    val draftResultsFilterUiState: StateFlow<UiState<DraftResultsFilterViewData>> = _draftResultsFilterUiState

    private val _draftResultsUiState =
        MutableStateFlow<UiState<DraftResultsViewData>>(UiState.Reset())
    val draftResultsUiState: StateFlow<UiState<DraftResultsViewData>> = _draftResultsUiState

    init {
        fetchFilter()
    }

    /**
     * Results are fetched only after the filter request succeeds, so if the filter request fails,
     * the results flow stays in Reset.
     */
    private fun fetchFilter() {
        viewModelScope.launch(Dispatchers.IO) {
            _draftResultsFilterUiState.value = UiState.Loading()

            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val requestFilter = DraftResultsFilterRequest(sport, leagueId)

            val result = fetchNetworkResource { repo.getDraftResultsFilter(requestFilter) }
            if (result.hasError()) {
                _draftResultsFilterUiState.value = UiState.Error(result.errorMessage)
                return@launch
            }

            val filterViewData = DraftResultsFilterViewData.buildViewData(
                result.data as DraftResultsFilterBody
            )
            _draftResultsFilterUiState.value = UiState.Success(filterViewData)

            // Load the results for the first available filter
            val filter = filterViewData.filters.firstOrNull()
            // If the filter list is empty, filter is null, so season and label are both null and
            // results are requested without them.
            val season = filter?.keys?.get("season")
            val label = filter?.keys?.get("label")
            fetchDraftResults(season, label)
        }
    }

    /**
     * The selection is rewritten only when the filter state is Success. In every other state, the
     * filter state is left unchanged, but results are still fetched for the given filter.
     */
    fun updateDraftResultsFilter(selectedIndex: Int, filter: FilterItem) {
        if (_draftResultsFilterUiState.value is UiState.Success) {
            val successValue =
                _draftResultsFilterUiState.value as UiState.Success<DraftResultsFilterViewData>
            // copy keeps the filter list and changes only the selected index and the display
            // label; a null data value stays null.
            val data = successValue.data?.copy(
                selectedFilterIndex = selectedIndex,
                selectedFilterDisplayLabel = filter.label
            )
            _draftResultsFilterUiState.value = UiState.Success(data)
        }

        fetchDraftResults(filter.keys["season"], filter.keys["label"])
    }

    private fun fetchDraftResults(season: String?, label: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _draftResultsUiState.value = UiState.Loading()

            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val requestDrafts = DraftResultsRequest(sport, leagueId, season, label)
            val result = fetchNetworkResource { repo.getDraftResults(requestDrafts) }

            if (result.hasError()) {
                _draftResultsUiState.value = UiState.Error(result.errorMessage)
                return@launch
            }
            val viewData = DraftResultsViewData.buildViewData(result.data as TabbedDataTable)

            // When there is no draft, the results flow becomes Empty with a message read from a
            // string resource. If no resource id is given, the message is null.
            val noDraft = viewData.noDraft
            when {
                noDraft -> {
                    _draftResultsUiState.value = UiState.Empty(
                        viewData.noDraftMessageResource?.let { application.getString(it) }
                    )
                }
                else -> {
                    _draftResultsUiState.value = UiState.Success(viewData)
                }
            }
        }
    }
}
