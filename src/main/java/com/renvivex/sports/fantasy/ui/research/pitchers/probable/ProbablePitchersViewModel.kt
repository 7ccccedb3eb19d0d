/*
 * Loads the date and roster-status filter options for probable pitchers, then fetches the pitchers
 * for the selected date, publishing each part through its own StateFlow. Construction starts
 * fetchFilterData on the IO dispatcher. That call fetches the dates, builds both filter view data,
 * selects an item in each without refetching, and then fetches the pitchers in the same coroutine.
 * A date change triggers a new network fetch. A roster-status change only rebuilds view data from
 * the cached response body. Refresh actions handled by RefreshableViewModel re-fetch the pitchers
 * with the current selectedDate.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.rosterresearch.ProbablePitchersBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.research.ProbablePitchersDatesRequest
import com.renvivex.sports.fantasy.repository.research.ProbablePitchersRequest
import com.renvivex.sports.fantasy.repository.research.ResearchRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.common.UiState.Empty
import com.renvivex.sports.fantasy.ui.common.UiState.Reset
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.filters.FilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProbablePitchersViewModel @Inject constructor(
    private val application: Application,
    private val repo: ResearchRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
) : RefreshableViewModel() {
    /**
     * Each of the three flows stays in Reset until fetchFilterData or fetchProbablePitchers first
     * emits into it.
     */
    private val _ppDatesFilterUiState = MutableStateFlow<UiState<PPDatesFilterViewData?>>(Reset())
    val ppDatesFilterUiState = _ppDatesFilterUiState as StateFlow<UiState<PPDatesFilterViewData?>>
    private val _ppRosterStatusFilterUiState = MutableStateFlow<UiState<PPRosterStatusFilterViewData?>>(Reset())
    val ppRosterStatusesFilterUiState = _ppRosterStatusFilterUiState as StateFlow<UiState<PPRosterStatusFilterViewData?>>
    private val _pitchersUiState = MutableStateFlow<UiState<ProbablePitchersViewData?>>(Reset())
    val pitchersUiState = _pitchersUiState as StateFlow<UiState<ProbablePitchersViewData?>>

    /**
     * Holds the last response without warnings, so roster-status filtering can rebuild rows
     * without a network call; it stays null until the first such success.
     */
    private var probablePitchersBody: ProbablePitchersBody? = null
    /**
     * Sent as the date in ProbablePitchersRequest; it is null until a date item is applied, or
     * when the item has no "filter_value" key.
     */
    private var selectedDate: String? = null
    private var selectedDateIndex: Int = 0
    /**
     * Parsed from the roster-status item's "filter_value" and passed to every buildViewData call.
     */
    private var freeAgentOnly: Boolean = false
    private var selectedRosterStatusIndex: Int = 0

    init {
        fetchFilterData()
    }

    private fun fetchProbablePitchersAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchProbablePitchers()
        }
    }

    /**
     * Note: As this is called internally when real update is needed, return type is suspend not an `async`
     */
    private suspend fun fetchProbablePitchersAndWait() {
        fetchProbablePitchers()
    }


    /**
     * Fetch the Dates for [PPDatesFilterViewData]
     * AND initialize [PPRosterStatusFilterViewData] Asynchronously
     */
    private fun fetchFilterData() {
        viewModelScope.launch(Dispatchers.IO) {
            _ppDatesFilterUiState.value = UiState.Loading<PPDatesFilterViewData>()
            val request = ProbablePitchersDatesRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            // Fetch Dates
            val result = fetchNetworkResource {
                repo.getProbablePitchersDates(request)
            }
            // On a dates error, the roster-status flow stays in Reset and no pitcher fetch is
            // made.
            if (result.hasError()) {
                _ppDatesFilterUiState.value = UiState.Error<PPDatesFilterViewData?>(result.errorMessage)
                return@launch
            }
            // Initialize View Data(s)
            val datesViewData = PPDatesFilterViewData.buildViewData(result.data, selectedDateIndex)
            val rosterStatusViewData = PPRosterStatusFilterViewData.buildViewData(application, fantasyTeam, selectedRosterStatusIndex)
            // Once we have all the VIewDAta, emit them all as UI States
            _ppDatesFilterUiState.value = UiState.Success(datesViewData)
            _ppRosterStatusFilterUiState.value = UiState.Success(rosterStatusViewData)
            // Update the Date and Roster Status selected items
            datesViewData.dates.firstOrNull()?.let { updateDate(it, selectedDateIndex, refreshProbablePitchers = false) }
            rosterStatusViewData.rosterStatuses.firstOrNull()?.let { updateRosterStatus(it, selectedRosterStatusIndex, refreshProbablePitchers = false) }
            // Call and wait for fetchProbablePitchers() so we get initial data; Then refresh TS
            fetchProbablePitchers()
        }
    }


    private suspend fun fetchProbablePitchers() {
        _pitchersUiState.value = UiState.Loading<ProbablePitchersViewData>()
        val request = ProbablePitchersRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, selectedDate)
        val result = fetchNetworkResource {
            repo.getProbablePitchers(request)
        }
        if (result.hasError()) {
            _pitchersUiState.value = UiState.Error<ProbablePitchersViewData?>(result.errorMessage)
            return
        }
        // A response with warnings becomes Empty, with the messages joined by blank lines:
        // warnings "A" and "B" give "A\n\nB". The cached body and updateLastViewed are left
        // untouched, so later roster filtering still uses the previous body.
        result.data?.takeIf { it.hasWarnings() }?.let {
            result.data?.warnings?.map { w -> w.msg }?.joinToString("\n\n")?.let { warningsMessage ->
                _pitchersUiState.value = UiState.Empty<ProbablePitchersViewData>(warningsMessage)
                return
            }
        }
        this.probablePitchersBody = result.data
        val viewData = ProbablePitchersViewData.buildViewData(application, probablePitchersBody, freeAgentOnly, fantasyTeam)
        _pitchersUiState.value = UiState.Success(viewData)
        // Reached only after a Success emission; Error and warnings paths return before this line.
        updateLastViewed()
    }

    fun updateDate(dateItem: FilterItem, dateIndex: Int, refreshProbablePitchers: Boolean = true) {
        selectedDate = dateItem.keys["filter_value"]
        selectedDateIndex = dateIndex // update the index of selected date for future view data updates
        (_ppDatesFilterUiState.value as? UiState.Success<PPDatesFilterViewData?>)?.let {
            _ppDatesFilterUiState.value = UiState.Success(it.data?.copy(selectedDateIndex = dateIndex))
        }
        if (refreshProbablePitchers) {
            fetchProbablePitchersAsync()
        }
    }

    fun updateRosterStatus(rosterStatusItem: FilterItem, rosterStatusIndex: Int, refreshProbablePitchers: Boolean = true) {
        // Only the roster-status fields change here; selectedDate and the cached body are
        // untouched.
        freeAgentOnly = rosterStatusItem.keys["filter_value"].parseBoolean()
        selectedRosterStatusIndex = rosterStatusIndex
        (_ppRosterStatusFilterUiState.value as? UiState.Success<PPRosterStatusFilterViewData?>)?.let {
            _ppRosterStatusFilterUiState.value = UiState.Success(it.data?.copy(selectedRosterStatusIndex = rosterStatusIndex))
        }
        // table remains filtered to all other filters; RosterStatus is client-side filtering
        if (refreshProbablePitchers) {
            // Rebuilds from the cached probablePitchersBody with the new freeAgentOnly. An empty
            // pitcher list becomes Empty with the no-free-agents message instead of a Success with
            // no rows.
            val viewData = ProbablePitchersViewData.buildViewData(application, probablePitchersBody, freeAgentOnly, fantasyTeam)
            _pitchersUiState.value = if (viewData.pitchers.isNotEmpty()) {
                UiState.Success(viewData)
            } else {
                Empty(
                    application.getString(R.string.probable_pitchers_empty_message_no_free_agents)
                )
            }
        }
    }

    /**
     * The fetch is launched only when shouldRefresh from the base class returns true; otherwise
     * the current pitchersUiState is kept.
     */
    fun forceRefreshIfNeeded() {
        if (shouldRefresh()) fetchProbablePitchersAsync()
    }

    /**
     * An add/drop submission refreshes only when it was not added to pending. Trade-offer
     * responses and roster resets always refresh, and any other action does not.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return when (action) {
            is RefreshAction.SubmitAddDrop -> !action.addedToPending
            is RefreshAction.RespondedToTradeOffer,
            is RefreshAction.RostersReset -> true
            else -> false
        }
    }

    /**
     * Suspends until the fetch finishes inside the caller's coroutine, rather than launching a
     * separate job the way fetchProbablePitchersAsync does.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchProbablePitchersAndWait()
    }
}
