/*
 * Loads the ADP table for the current team's league, along with the position and scoring-format
 * filter states that narrow it. Init calls fetchADPs(true), and the first successful table load
 * then calls fetchLeaguePositionsFilter, which builds both filter states. Filter selections store
 * the new position or format, mark the chosen index in the loaded filter state and refetch the
 * table. Each fetch takes a new request id, and only the newest id may write its result.
 * LeagueScoringFormat holds the format that is sent, seeded from the defaults below or from the
 * first table response.
 */
package com.renvivex.sports.fantasy.ui.research.adp

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.DataTableParams
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.ADPTableRequest
import com.renvivex.sports.fantasy.repository.LeaguePositionsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.research.ResearchRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.view.filters.FilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * These defaults are used only by LeagueScoringFormat, and only for a null or dummy league.
 */
internal const val DEFAULT_FOOTBALL_FORMAT = "ppr"
internal const val DEFAULT_BASEBALL_FORMAT = "roto"

class ADPViewModel @Inject constructor(
    private val application: Application,
    private val repo: ResearchRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) :
    RefreshableViewModel() {
    /**
     * Both filter states stay Reset until a table load succeeds while a filter refresh is pending.
     */
    private val _adpPositionsFilterUiState =
        MutableStateFlow<UiState<ADPPositionsFilterViewData>>(UiState.Reset())
    val adpPositionsFilterUIState: StateFlow<UiState<ADPPositionsFilterViewData>> =
        _adpPositionsFilterUiState

    private val _adpScoringFormatsFilterUiState =
        MutableStateFlow<UiState<ADPScoringFormatsFilterViewData>>(UiState.Reset())
    val adpScoringFormatsFilterUiState: StateFlow<UiState<ADPScoringFormatsFilterViewData>> =
        _adpScoringFormatsFilterUiState

    private val _adpUiState = MutableStateFlow<UiState<ADPViewData>>(UiState.Reset())
    val adpUiState: StateFlow<UiState<ADPViewData>> = _adpUiState

    /**
     * This is null until the user picks a position, and it is passed as is into ADPTableRequest.
     */
    private var position: String? = null
    /**
     * It is kept so that rebuilding the positions filter preserves the user's selection.
     */
    private var positionIndex = 0

    private var leagueScoringFormat = LeagueScoringFormat(fantasyTeam)

    /**
     * The id is incremented on the calling thread but read inside IO coroutines, which is why it
     * is Volatile. For example, two quick filter changes take ids 1 and 2, and when request 1
     * returns, adpRequestId is 2, so its result is dropped.
     */
    @Volatile
    private var adpRequestId = 0

    /**
     * The flag survives superseded requests, so the newest successful load still builds the
     * filters even if that newer request passed false.
     */
    @Volatile
    private var refreshFiltersPending = false

    init {
        fetchADPs(true)
    }

    /**
     * The scoring filter is built from currentScoringFormat, which updateScoringFormatIfNeeded
     * sets just before this call, so it reflects the format from the first response.
     */
    private fun fetchLeaguePositionsFilter() {
        viewModelScope.launch(Dispatchers.IO) {
            _adpPositionsFilterUiState.value = UiState.Loading()

            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport

            val request = LeaguePositionsRequest(sport, leagueId)
            val leaguesPositionRequestDataOrError =
                fetchNetworkResource { repo.getLeaguePositions(request) }

            leaguesPositionRequestDataOrError.run {
                // On error, only the positions state shows the error, and the scoring-format state
                // is left as it was.
                if (hasError()) {
                    _adpPositionsFilterUiState.value = UiState.Error(errorMessage)
                    return@run
                }

                val adpScoringFormatsFilterViewData =
                    ADPScoringFormatsFilterViewData.buildViewData(application, fantasyTeam, leagueScoringFormat.currentScoringFormat)

                val positionsFilterViewData = ADPPositionsFilterViewData.buildViewData(
                    application,
                    data,
                    adpScoringFormatsFilterViewData,
                    positionIndex
                )

                _adpPositionsFilterUiState.value = UiState.Success(positionsFilterViewData)
                _adpScoringFormatsFilterUiState.value = UiState.Success(adpScoringFormatsFilterViewData)
            }
        }
    }

    /**
     * The format comes from the item's "scoring" key, and then the table is refetched without
     * rebuilding the filters.
     */
    fun updateScoringFormat(scoringFormatItem: FilterItem, selectedIndex: Int) {
        leagueScoringFormat.updateScoringFormat(scoringFormatItem.keys["scoring"])

        val uiStateValue = _adpScoringFormatsFilterUiState.value

        // The selected index is rewritten only when the filter state is loaded. Otherwise the new
        // format still shows up when the filters are next built from currentScoringFormat.
        if (uiStateValue is UiState.Success<*>) {
            val adpScoringFormatsFilterViewData =
                (uiStateValue as UiState.Success<ADPScoringFormatsFilterViewData>).data

            val updatedViewData = adpScoringFormatsFilterViewData?.copy(
                selectedScoringFormatIndex = selectedIndex
            )

            _adpScoringFormatsFilterUiState.value = UiState.Success(updatedViewData)
        }

        fetchADPs()
    }

    fun updatePosition(positionItem: FilterItem, selectedIndex: Int) {
        // The position comes from the item's "filter_value" key, and the index is kept for later
        // rebuilds.
        position = positionItem.keys["filter_value"]
        positionIndex = selectedIndex

        val uiStateValue = _adpPositionsFilterUiState.value

        if (uiStateValue is UiState.Success<*>) {
            val adpPositionsFilterViewData =
                (uiStateValue as UiState.Success<ADPPositionsFilterViewData>).data

            val updatedViewData = adpPositionsFilterViewData?.copy(
                selectedPositionIndex = selectedIndex
            )

            _adpPositionsFilterUiState.value = UiState.Success(updatedViewData)
        }

        fetchADPs()
    }

    private fun fetchADPs(refreshFilters: Boolean = false) {
        // The id is taken before launching, so a later call supersedes this one even before either
        // coroutine runs.
        val requestId = ++adpRequestId
        if (refreshFilters) refreshFiltersPending = true
        viewModelScope.launch(Dispatchers.IO) {
            // This skips showing Loading for a request that was already superseded.
            if (requestId != adpRequestId) return@launch
            _adpUiState.value = UiState.Loading()

            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val selectedPosition = position

            // we don't want to send the scoring format param for anything other than football / baseball sports.
            val footballScoringFormat = if (fantasyTeam?.sport == "football") leagueScoringFormat.currentScoringFormat else null
            val baseballScoringFormat = if (fantasyTeam?.sport == "baseball") leagueScoringFormat.currentScoringFormat else null

            val request = ADPTableRequest(sport, leagueId, baseballScoringFormat, footballScoringFormat, selectedPosition)
            val dataOrError = fetchNetworkResource { repo.getADPTable(request) }

            dataOrError.run {
                // Only the latest request may update the table state.
                if (requestId != adpRequestId) return@run

                if (hasError()) {
                    // Clearing the flag here means the filters load again only through
                    // fetchADPs(true), and only init makes that call.
                    refreshFiltersPending = false
                    _adpUiState.value = UiState.Error(errorMessage)
                    return@run
                }

                // Null data and a table with no rows both end in the Empty state.
                if (data?.rows.isNullOrEmpty()) {
                    refreshFiltersPending = false
                    _adpUiState.value = UiState.Empty(application.getString(R.string.empty_desc_no_filters), false)
                } else {
                    val adpViewData = ADPViewData.buildViewData(data as DataTable)
                    // This must run before fetchLeaguePositionsFilter so that the scoring filter
                    // is built with the format the server applied.
                    leagueScoringFormat.updateScoringFormatIfNeeded(data?.params)

                    _adpUiState.value = UiState.Success(adpViewData)

                    updateLastViewed()

                    if (refreshFiltersPending) {
                        refreshFiltersPending = false
                        fetchLeaguePositionsFilter()
                    }
                }
            }
        }
    }

    /**
     * Tracks the scoring format that is sent. Null and dummy leagues get a fixed default, and real
     * leagues take the format from the first table response.
     */
    class LeagueScoringFormat(fantasyTeam: FantasyTeam?) {
        private val sport: String?
        private var scoringFormatNeedsUpdated = true
        var currentScoringFormat: String? = null

        init {
            val isDummyLeague = fantasyTeam.isNullOrDummyLeague()

            // For example, a dummy football league starts with "ppr", and later responses never
            // change it.
            if (isDummyLeague) {
                scoringFormatNeedsUpdated = false

                currentScoringFormat = when (fantasyTeam?.sport.orEmpty()) {
                    "football" -> DEFAULT_FOOTBALL_FORMAT
                    "baseball" -> DEFAULT_BASEBALL_FORMAT
                    else -> null
                }
            }

            sport = fantasyTeam?.sport
        }

        fun updateScoringFormat(selectedScoringFormat: String?) {
            currentScoringFormat = selectedScoringFormat
        }

        /**
         * Football reads params.scoring, baseball reads params.type, and other sports get null. It
         * applies once, and after that only updateScoringFormat changes the value.
         */
        fun updateScoringFormatIfNeeded(params: DataTableParams?) {
            if (scoringFormatNeedsUpdated) {
                currentScoringFormat = when (sport) {
                    "football" -> params?.scoring
                    "baseball" -> params?.type
                    else -> null
                }

                scoringFormatNeedsUpdated = false
            }
        }
    }

    /**
     * This does nothing, and requiresRefreshForAction returns false for every action.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
    }

    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return false
    }

    /**
     * Refetches only the table, keeping the current filters and selections.
     */
    fun forceRefreshIfNeeded() {
        if (shouldRefresh()) fetchADPs()
    }
}
