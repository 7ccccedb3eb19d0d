/*
 * Drives a fantasy trends research screen by loading filter options and a trends table and
 * exposing each as a UiState flow. On creation it sets the three filter states to Loading, fetches
 * league positions, builds the type, player-type and position filter data, then loads the table
 * with the current selections. Each update method stores the chosen request value and index,
 * patches the index into that filter's state when it is already Success, and restarts the table
 * fetch, cancelling one still running. Refresh actions reload the table inside the caller's
 * coroutine.
 */
package com.renvivex.sports.fantasy.ui.research.trends

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.LeaguePositionsRequest
import com.renvivex.sports.fantasy.repository.TrendsTableRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.research.ResearchRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.view.filters.FilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TrendsViewModel @Inject constructor(
    private val application: Application,
    private val repo: ResearchRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
) : RefreshableViewModel() {
    /**
     * Each filter keeps a request value plus an index into its view data; getFilters passes the
     * indices to buildViewData so the shown selection matches what is sent. Defaults are
     * most-added trends, a limit of 50, no position and free agents.
     */
    private var trendTypeFilter: String = TrendTypes.MOST_ADDED.pathValue
    private var trendTypeIndex: Int = 0
    private var trendLimit: Int? = 50
    private var positionFilter: String? = null
    private var positionIndex: Int = 0
    private var playerTypeFilter: String? = PlayerTypes.FREE_AGENTS.queryValue
    private var playerTypeIndex: Int = 1
    /**
     * Only fetches started by getTrends are tracked here, so the initial load from getFilters and
     * refresh fetches are not cancelled by a later selection.
     */
    private var trendsJob: Job? = null

    private val _trendsTypesFilterUiState =
        MutableStateFlow<UiState<TrendsTypesFilterViewData>>(UiState.Reset())
    val trendsTypesFilterUiState: StateFlow<UiState<TrendsTypesFilterViewData>> = _trendsTypesFilterUiState

    private val _trendsPositionsFilterUiState =
        MutableStateFlow<UiState<TrendsPositionsFilterViewData>>(UiState.Reset())
    val trendsPositionsFilterUiState: StateFlow<UiState<TrendsPositionsFilterViewData>> = _trendsPositionsFilterUiState

    private val _trendsPlayerTypesFilterUiState =
        MutableStateFlow<UiState<TrendsPlayerTypesFilterViewData>>(UiState.Reset())
    val trendsPlayerTypesFilterUiState: StateFlow<UiState<TrendsPlayerTypesFilterViewData>> = _trendsPlayerTypesFilterUiState

    private val _trendsUiState = MutableStateFlow<UiState<TrendsViewData>>(UiState.Reset())
    val trendsUiState: StateFlow<UiState<TrendsViewData>> = _trendsUiState

    init {
        getFilters()
    }

    /**
     * Cancelling first means the newest selection is the only fetch that can still write state,
     * together with the ensureActive check in getTrendsTable.
     */
    private fun getTrends() {
        trendsJob?.cancel()
        trendsJob = viewModelScope.launch(Dispatchers.IO) {
            getTrendsTable()
        }
    }

    /**
     * Runs the fetch in the caller's coroutine so a refresh request suspends until the table state
     * is set.
     */
    private suspend fun getTrendsAndWait() {
        getTrendsTable()
    }

    private fun getFilters() {
        viewModelScope.launch(Dispatchers.IO) {
            _trendsTypesFilterUiState.value = UiState.Loading()
            _trendsPositionsFilterUiState.value = UiState.Loading()
            _trendsPlayerTypesFilterUiState.value = UiState.Loading()

            // Fetch Players Positions
            val fetchLeaguePositionsRequest =
                LeaguePositionsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val leaguePositionsResource =
                fetchNetworkResource { repo.getLeaguePositions(fetchLeaguePositionsRequest) }

            // On failure only the positions state becomes Error; the type and player-type states
            // stay Loading and no table fetch is made.
            if (leaguePositionsResource.hasError()) {
                _trendsPositionsFilterUiState.value =
                    UiState.Error(leaguePositionsResource.errorMessage)
                return@launch
            }

            val trendsType = TrendsTypesFilterViewData.buildViewData(application, trendTypeIndex)
            val playerType = TrendsPlayerTypesFilterViewData.buildViewData(
                application,
                fantasyTeam,
                playerTypeIndex
            )
            val position = TrendsPositionsFilterViewData.buildViewData(
                application,
                leaguePositionsResource.data,
                positionIndex
            )
            // These become Success before the table loads, so update methods called from here on
            // can patch their selected index.
            _trendsTypesFilterUiState.value = UiState.Success(trendsType)
            _trendsPlayerTypesFilterUiState.value = UiState.Success(playerType)
            _trendsPositionsFilterUiState.value = UiState.Success(position)

            getTrendsTable()
        }
    }


    fun updateTrendType(trendTypeItem: FilterItem, selectedIndex: Int) {
        // Items must carry a "type" key or this throws; a missing or non-numeric "limit" gives
        // null, e.g. "25" gives 25 while "all" gives null.
        trendTypeFilter = trendTypeItem.keys["type"]!!
        trendTypeIndex = selectedIndex
        trendLimit = trendTypeItem.keys["limit"]?.toIntOrNull()
        // Before the filters load, only the stored index changes, and getFilters reads it when it
        // builds the view data.
        if (_trendsTypesFilterUiState.value is UiState.Success) {
            val data = (_trendsTypesFilterUiState.value as UiState.Success).data?.copy(
                selectedTrendTypeIndex = selectedIndex
            )
            _trendsTypesFilterUiState.value = UiState.Success(data)
        }
        getTrends()
    }


    fun updatePlayerType(playerTypeItem: FilterItem, selectedIndex: Int) {
        // A missing key yields null, which sends no player-type filter.
        playerTypeFilter = playerTypeItem.keys["player-type"]
        playerTypeIndex = selectedIndex
        if (_trendsPlayerTypesFilterUiState.value is UiState.Success) {
            val data =
                (_trendsPlayerTypesFilterUiState.value as UiState.Success).data?.copy(
                    selectedPlayerTypeIndex = selectedIndex
                )
            _trendsPlayerTypesFilterUiState.value = UiState.Success(data)
        }
        getTrends()
    }

    fun updatePosition(positionItem: FilterItem, selectedIndex: Int) {
        // A missing key yields null, which sends no position filter.
        positionFilter = positionItem.keys["filter_value"]
        positionIndex = selectedIndex
        if (_trendsPositionsFilterUiState.value is UiState.Success) {
            val data = (_trendsPositionsFilterUiState.value as UiState.Success).data?.copy(
                selectedPositionIndex = selectedIndex
            )
            _trendsPositionsFilterUiState.value = UiState.Success(data)
        }
        getTrends()
    }

    private suspend fun getTrendsTable() {
        _trendsUiState.value = UiState.Loading()

        // Arguments are positional, so their order must match TrendsTableRequest's constructor;
        // the nulls leave those fields unset.
        val trendsTableRequest = TrendsTableRequest(
            trendTypeFilter,
            fantasyTeam?.sport,
            fantasyTeam?.leagueId,
            positionFilter,
            playerTypeFilter,
            null,
            null,
            trendLimit,
            null
        )

        val trendsResource = fetchNetworkResource {
            repo.getTrendsTable(trendsTableRequest)
        }
        // A fetch cancelled by a newer one stops here and leaves the state to it.
        currentCoroutineContext().ensureActive()

        if (trendsResource.hasError()) {
            // Handle error
            _trendsUiState.value = UiState.Error(trendsResource.errorMessage)
            return
        }
        val playerData = TrendsViewData.buildViewData(trendsResource.data)
        // Only a non-null empty table maps to Empty; a null table falls through to Success.
        if (playerData.trendsDataTable?.isEmpty() == true) {
            _trendsUiState.value = UiState.Empty(application.getString(R.string.empty_desc))
            return
        }
        _trendsUiState.value = UiState.Success(playerData)
        // Reached only on a non-empty success, so errors and empty results do not call
        // updateLastViewed.
        updateLastViewed()
    }

    /**
     * Goes through getTrends so any fetch still in flight is cancelled first.
     */
    fun forceRefreshIfNeeded() {
        if (shouldRefresh()) {
            getTrends()
        }
    }

    /**
     * For example, an add/drop with addedToPending true returns false and skips the refresh, trade
     * responses and roster resets always return true, and any other action returns false.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean =
        when (action) {
            is RefreshAction.SubmitAddDrop -> {
                // Refresh unless the add/drop was only queued as pending
                action.addedToPending.not()
            }

            is RefreshAction.RespondedToTradeOffer,
            is RefreshAction.RostersReset,
                -> true

            else -> false
        }

    /**
     * The action itself is not used; the table reloads with the current filters.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        getTrendsAndWait()
    }
}
