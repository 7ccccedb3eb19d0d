/*
 * Drives the player stats research screen. It first loads the position, timeframe and
 * player-status filter options and the glossary, then loads the stats table page by page using the
 * current filter selections. Each filter change starts again from offset 0 and replaces the table.
 * fetchAdditionalStats continues from nextOffset and merges each new page into the accumulated
 * table with combineTables. Every stats load runs under statsMutex, so page loads, filter changes
 * and refreshes write dataTable and the pagination fields one at a time. The first stats load
 * happens only after the filters succeed, because the initial selections are read from the built
 * filter items.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.combineTables
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.LeaguePositionsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.research.GlossaryRequest
import com.renvivex.sports.fantasy.repository.research.PlayerStatsTableRequest
import com.renvivex.sports.fantasy.repository.research.PlayerStatsTimeframeFilterRequest
import com.renvivex.sports.fantasy.repository.research.ResearchRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.view.filters.FilterItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PlayerStatsViewModel @AssistedInject constructor(
    private val application: Application,
    private val repo: ResearchRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    @Assisted val freeAgentsOnly: Boolean
) : RefreshableViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(freeAgentsOnly: Boolean): PlayerStatsViewModel
    }

    private val _playerStatsUiState = MutableStateFlow<UiState<PlayerStatsViewData>>(UiState.Reset())
    val playerStatsUiState: StateFlow<UiState<PlayerStatsViewData>> = _playerStatsUiState

    private val _statsTimeframeFiltersUiState = MutableStateFlow<UiState<StatsTimeframeFilterViewData>>(UiState.Reset())
    val statsTimeframeFilterUiState: StateFlow<UiState<StatsTimeframeFilterViewData>> = _statsTimeframeFiltersUiState

    private val _statsPositionsFilterUiState = MutableStateFlow<UiState<StatsPositionsFilterViewData>>(UiState.Reset())
    val statsPositionsFilterUiState: StateFlow<UiState<StatsPositionsFilterViewData>> = _statsPositionsFilterUiState

    private val _playerStatusFilterUiState = MutableStateFlow<UiState<StatsPlayerStatusFilterViewData>>(UiState.Reset())
    val playerStatusFilterUiState: StateFlow<UiState<StatsPlayerStatusFilterViewData>> = _playerStatusFilterUiState

    private val _glossaryUiState = MutableStateFlow<UiState<GlossaryViewData>>(UiState.Reset())
    val glossaryUiState: StateFlow<UiState<GlossaryViewData>> = _glossaryUiState

    /**
     * These hold the current filter selections, which fetchStats sends with every request; the
     * indices are copied into the filter view data so the dropdowns show the same choice.
     */
    private var selectedPosition: String? = null
    private var selectedTimeframeItemIndex: Int = 0
    private var selectedTimeframeSectionIndex: Int = 0
    private var selectedTimeframe: String? = null
    private var selectedPeriod: String? = null
    private var selectedStatsType: String? = null
    private var selectedStatus: String? = null
    private var selectedStatusIndex = 0
    private var selectedPositionIndex = 0

    /**
     * Holds the rows of every page loaded since the last offset-0 fetch.
     */
    private var dataTable: DataTable? = null
    /**
     * Null means no further page is known; it is cleared at the start of every fetch.
     */
    private var nextPaginationPosition: Int? = null
    private var nextOffset: Int = 0
    /**
     * Serializes fetchStats calls so that a page append and a reset cannot interleave their writes
     * to dataTable.
     */
    private val statsMutex = Mutex()

    /**
     * Index 1 matches free agents in the fixed All / Free agents / Rostered order built by
     * StatsPlayerStatusFilterViewData, so the preset value and the dropdown agree.
     */
    init {
        selectedStatus = "free_agents"
        selectedStatusIndex = 1
        fetchFilters()
        fetchGlossary()
    }

    /**
     * Fires and forgets on the IO dispatcher; the caller does not wait, but the mutex still queues
     * this fetch behind any fetch already running.
     */
    private fun fetchStatsAsync(offset: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            statsMutex.withLock { fetchStats(offset) }
        }
    }

    /**
     * Suspends the caller until an offset-0 reload finishes, which handleRefreshRequest needs.
     */
    private suspend fun fetchStatsAndWait() {
        statsMutex.withLock { fetchStats() }
    }

    /**
     * Publishes Loading for all three filters, requests positions and then timeframes, and starts
     * the first stats load only after the timeframe filters succeed.
     */
    private fun fetchFilters() {
        viewModelScope.launch(Dispatchers.IO) {
            _statsTimeframeFiltersUiState.value = UiState.Loading()
            _statsPositionsFilterUiState.value = UiState.Loading()
            _playerStatusFilterUiState.value = UiState.Loading()

            val positionRequest = LeaguePositionsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val timeframeFilterRequest =
                PlayerStatsTimeframeFilterRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)

            val positionResponse = fetchNetworkResource {
                repo.getLeaguePositions(positionRequest)
            }

            val timeframeResponse = fetchNetworkResource {
                repo.getPlayerStatsTimeframeFilters(timeframeFilterRequest)
            }

            // Returning here skips the stats load, so playerStatsUiState stays Reset when the
            // timeframe filters fail.
            if (timeframeResponse.hasError()) {
                _statsTimeframeFiltersUiState.value =
                    UiState.Error(timeframeResponse.errorMessage)
                // Only the timeframe error opens a dialog; the other filters just leave Loading.
                _statsPositionsFilterUiState.value = UiState.Reset()
                _playerStatusFilterUiState.value = UiState.Reset()
                return@launch
            }

            val positionViewData =
                StatsPositionsFilterViewData.buildViewData(
                    positionResponse.data,
                    fantasyTeam,
                    application,
                    selectedPositionIndex
                )
            val timeframeViewData = StatsTimeframeFilterViewData.buildViewData(
                timeframeResponse.data,
                fantasyTeam,
                selectedTimeframeSectionIndex,
                selectedTimeframeItemIndex
            )
            val playerStatusViewData =
                StatsPlayerStatusFilterViewData.buildViewData(
                    application,
                    fantasyTeam,
                    selectedStatusIndex,
                    freeAgentsOnly
                )

            // Wait until all are built to update state
            _statsPositionsFilterUiState.value = UiState.Success(positionViewData)
            _playerStatusFilterUiState.value = UiState.Success(playerStatusViewData)
            _statsTimeframeFiltersUiState.value = UiState.Success(timeframeViewData)

            // For hockey and basketball, the default item has no keys, so at index 0
            // selectedPosition becomes null and the request carries a null position.
            selectedPosition = positionViewData.positions[selectedPositionIndex].keys["filter_value"]
            // The initial timeframe, period and type come from the first item of the first
            // section, which matches the starting indices 0 and 0.
            selectedTimeframe = timeframeViewData.timeframes.firstOrNull()?.items?.firstOrNull()?.keys?.get("timeframe")
            selectedPeriod = timeframeViewData.timeframes.firstOrNull()?.items?.firstOrNull()?.keys?.get("period")
            selectedStatsType = timeframeViewData.timeframes.firstOrNull()?.items?.firstOrNull()?.keys?.get("type")

            // Runs directly under the mutex instead of through fetchStatsAsync, so the first load
            // stays inside this coroutine.
            statsMutex.withLock { fetchStats() }
        }
    }

    /**
     * With offset 0 it starts a new result set: it shows Loading and drops the accumulated table.
     * Any other offset appends to the existing table. On error it publishes Error and leaves the
     * table as it is.
     */
    private suspend fun fetchStats(offset: Int = 0, limit: Int = 50) {
        nextPaginationPosition = null

        if (offset == 0) {
            _playerStatsUiState.value = UiState.Loading()
            dataTable = null
        }

        val request = PlayerStatsTableRequest(
            sport = fantasyTeam?.sport,
            leagueId = fantasyTeam?.leagueId,
            timeFrame = selectedTimeframe,
            statsType = selectedStatsType,
            period = selectedPeriod,
            position = selectedPosition,
            playerStatus = selectedStatus,
            limit = limit,
            offset = offset
        )

        val response = fetchNetworkResource {
            repo.getPlayerStats(request)
        }

        if (response.hasError()) {
            _playerStatsUiState.value = UiState.Error(response.errorMessage)
            return
        }

        // A response without a table leaves the accumulated rows unchanged but still republishes
        // them.
        response.data?.dataTable?.let {
            if (dataTable == null) {
                dataTable = it
            } else {
                dataTable =
                    combineTables(listOf(dataTable!!, it), false)
            }
        }

        response.data?.pagination?.let {
            if (it.hasNextPage()) {
                // Example: limit 50 and offset 0 give nextPaginationPosition 30 and nextOffset 50;
                // the next page, at offset 50, gives 80 and 100. The position is always 20 rows
                // before the end of the loaded range.
                nextPaginationPosition = it.limit!! + it.offset!! - 20
                nextOffset = it.limit + it.offset
            }
        }

        // The loading row is appended only while a next page is known.
        val viewData = PlayerStatsViewData.buildViewData(dataTable, nextPaginationPosition != null)
        _playerStatsUiState.value = UiState.Success(viewData)
        updateLastViewed()
    }

    /**
     * Runs independently of the filter and stats loads, so the glossary can succeed or fail on its
     * own.
     */
    private fun fetchGlossary() {
        viewModelScope.launch(Dispatchers.IO) {
            _glossaryUiState.value = UiState.Loading()
            val request = GlossaryRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val response = fetchNetworkResource {
                repo.getGlossary(request)
            }

            if (response.hasError()) {
                _glossaryUiState.value = UiState.Error(response.errorMessage)
                return@launch
            }

            val viewData = GlossaryViewData.buildViewData(response.data?.glossary, fantasyTeam)
            _glossaryUiState.value = UiState.Success(viewData)
        }
    }

    /**
     * A nonzero nextOffset makes fetchStats append instead of reset. After a fetch with no next
     * page, nextOffset keeps its previous value.
     */
    fun fetchAdditionalStats() {
        fetchStatsAsync(nextOffset)
    }

    fun getNextPaginationPosition(): Int? = nextPaginationPosition

    fun getNextOffset(): Int = nextOffset

    /**
     * Stores the indices and the timeframe, period and type keys. If the timeframe filter is
     * showing Success, it republishes the filter with the new indices. It then reloads the stats
     * from offset 0.
     */
    fun updateSelectedTimeframe(
        selectedItem: FilterItem,
        selectedSectionIndex: Int,
        selectedItemIndex: Int
    ) {
        selectedTimeframeSectionIndex = selectedSectionIndex
        selectedTimeframeItemIndex = selectedItemIndex
        selectedTimeframe = selectedItem.keys["timeframe"]
        selectedPeriod = selectedItem.keys["period"]
        selectedStatsType = selectedItem.keys["type"]
        // Before the filters have loaded, only the internal selection changes; Loading and Error
        // states are left alone.
        if (_statsTimeframeFiltersUiState.value is UiState.Success) {
            val data = (_statsTimeframeFiltersUiState.value as UiState.Success<StatsTimeframeFilterViewData>).data
            _statsTimeframeFiltersUiState.value = UiState.Success(
                data?.copy(
                    selectedSectionIndex = selectedTimeframeSectionIndex,
                    selectedItemIndex = selectedTimeframeItemIndex
                )
            )
        }

        fetchStatsAsync()
    }

    /**
     * Same pattern for position: save the index and filter value, reflect the index in a
     * successful filter state, then reload from offset 0.
     */
    fun updateSelectedPosition(selectedItem: FilterItem, selectedItemIndex: Int) {
        selectedPositionIndex = selectedItemIndex
        selectedPosition = selectedItem.keys["filter_value"]
        if (_statsPositionsFilterUiState.value is UiState.Success) {
            val data = (_statsPositionsFilterUiState.value as UiState.Success<StatsPositionsFilterViewData>).data
            _statsPositionsFilterUiState.value = UiState.Success(
                data?.copy(
                    selectedIndex = selectedPositionIndex
                )
            )
        }

        fetchStatsAsync()
    }

    /**
     * Same pattern for player status, using the filter_value key of the chosen item.
     */
    fun updateSelectedStatus(selectedItem: FilterItem, selectedItemIndex: Int) {
        selectedStatusIndex = selectedItemIndex
        selectedStatus = selectedItem.keys["filter_value"]
        if (_playerStatusFilterUiState.value is UiState.Success) {
            val data = (_playerStatusFilterUiState.value as UiState.Success<StatsPlayerStatusFilterViewData>).data
            _playerStatusFilterUiState.value = UiState.Success(
                data?.copy(
                    selectedIndex = selectedStatusIndex
                )
            )
        }

        fetchStatsAsync()
    }

    /**
     * Reloads from offset 0 only when the base class's shouldRefresh reports that a refresh is
     * due.
     */
    fun forceRefreshIfNeeded() {
        if (shouldRefresh()) {
            fetchStatsAsync()
        }
    }

    /**
     * An add/drop triggers a refresh only when it was not added to pending; trade-offer responses
     * and roster resets always trigger one; every other action is ignored.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return when (action) {
            is RefreshAction.SubmitAddDrop -> !action.addedToPending
            is RefreshAction.RespondedToTradeOffer, is RefreshAction.RostersReset -> true
            else -> false
        }
    }

    /**
     * The action itself is not used; every accepted refresh reloads the first page and waits for
     * it to finish.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchStatsAndWait()
    }
}
