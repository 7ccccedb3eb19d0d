/*
 * Loads the rankings screen's three filter lists (experts, positions and scoring formats) and its
 * rankings table for the current fantasy team, and publishes each one as a StateFlow of UiState.
 * On construction it fetches authors and positions, then builds the three filter view data
 * objects. It applies the first position, the first expert and the preselected scoring format
 * without fetching, and then loads the table once. The selection methods write the chosen keys
 * into private fields, and fetchRankings reads those fields when it builds its request. A scoring
 * format change only rebuilds the experts list, while expert and position changes fetch the table
 * unless told not to.
 */
package com.renvivex.sports.fantasy.ui.research.rankings

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.rankings.authors.RankingAuthorsBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.RankingAuthorsRequest
import com.renvivex.sports.fantasy.repository.RankingPositionsRequest
import com.renvivex.sports.fantasy.repository.RankingsTableRequest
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

class RankingsViewModel
@Inject constructor(
    private val application: Application,
    internal val repo: ResearchRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : RefreshableViewModel() {

    // The current selections live in these fields. The update methods write them, while
    // fetchRankings and the experts rebuild read them, so they outlive any single fetch.
    private var rankingsAuthorsBody: RankingAuthorsBody? = null
    private var scoringFormat: String? = null
    private var scoringFormatIndex = 0
    private var expertIndex = 0
    private var expertSource: String? = null
    private var positionType: String? = null
    private var position: String? = null
    private var positionIndex = 0

    private val _rankingsExpertsFilterUiState: MutableStateFlow<UiState<RankingsExpertsFilterViewData>> =
        MutableStateFlow(UiState.Reset())
    val rankingsExpertsFilterUiState: StateFlow<UiState<RankingsExpertsFilterViewData>> =
        _rankingsExpertsFilterUiState

    private val _rankingsPositionsFilterUiState: MutableStateFlow<UiState<RankingsPositionsFilterViewData>> =
        MutableStateFlow(UiState.Reset())
    val rankingsPositionsFilterUiState: StateFlow<UiState<RankingsPositionsFilterViewData>> =
        _rankingsPositionsFilterUiState

    private val _rankingsScoringFormatsFilterUiState: MutableStateFlow<UiState<RankingsScoringFormatsFilterViewData>> =
        MutableStateFlow(UiState.Reset())
    val rankingsScoringFormatsFilterUiState: StateFlow<UiState<RankingsScoringFormatsFilterViewData>> =
        _rankingsScoringFormatsFilterUiState

    private val _rankingsUiState: MutableStateFlow<UiState<RankingsViewData>> =
        MutableStateFlow(UiState.Reset())
    val rankingsUiState: StateFlow<UiState<RankingsViewData>> = _rankingsUiState

    init {
        // Loading starts at construction, so the filter flows move from Reset to Loading straight
        // away.
        fetchFilterData()
    }

    private fun fetchFilterData() {
        viewModelScope.launch(Dispatchers.IO) {
            _rankingsExpertsFilterUiState.value = UiState.Loading()
            _rankingsPositionsFilterUiState.value = UiState.Loading()
            _rankingsScoringFormatsFilterUiState.value = UiState.Loading()

            // Both requests use the same sport and league, and both results are checked before any
            // filter state leaves Loading.
            val rankingAuthorsRequest =
                RankingAuthorsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val rankingPositionsRequest =
                RankingPositionsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)

            val rankingAuthorsResult =
                fetchNetworkResource(this) { repo.getRankingAuthors(rankingAuthorsRequest) }
            val rankingPositionsResults =
                fetchNetworkResource(this) { repo.getRankingPositions(rankingPositionsRequest) }

            // An authors failure is checked first and sets only the experts state to Error. The
            // positions result is checked only when authors succeeded. The other filter states
            // are reset, so none stays Loading and only one error dialog opens.
            if (rankingAuthorsResult.hasError()) {
                _rankingsExpertsFilterUiState.value =
                    UiState.Error(rankingAuthorsResult.errorMessage)
                _rankingsPositionsFilterUiState.value = UiState.Reset()
                _rankingsScoringFormatsFilterUiState.value = UiState.Reset()
            } else if (rankingPositionsResults.hasError()) {
                _rankingsPositionsFilterUiState.value =
                    UiState.Error(rankingPositionsResults.errorMessage)
                _rankingsExpertsFilterUiState.value = UiState.Reset()
                _rankingsScoringFormatsFilterUiState.value = UiState.Reset()
            } else {
                // The authors body is kept because updateScoringFormat rebuilds the experts list
                // from it later.
                rankingsAuthorsBody = rankingAuthorsResult.data
                val defaultSelectedScoringFormat =
                    getDefaultScoringFormat(fantasyTeam, rankingsAuthorsBody)

                // The experts list is filtered by the default scoring format, and
                // rankingsNeedsRefresh starts false.
                val rankingsExpertsFilterViewData =
                    RankingsExpertsFilterViewData.buildViewData(
                        rankingsAuthorsBody,
                        defaultSelectedScoringFormat,
                        expertIndex,
                        false
                    )
                val rankingsScoringFormatsFilterViewData =
                    RankingsScoringFormatsFilterViewData.buildViewData(
                        application,
                        fantasyTeam,
                        defaultSelectedScoringFormat
                    )
                // Positions are built from the experts and scoring format view data, so they must
                // be built after both.
                val rankingsPositionsFilterViewData =
                    RankingsPositionsFilterViewData.buildViewData(
                        rankingPositionsResults.data,
                        expertsViewData = rankingsExpertsFilterViewData,
                        scoringFormatViewData = rankingsScoringFormatsFilterViewData,
                        selectedPositionIndex = positionIndex
                    )

                _rankingsExpertsFilterUiState.value =
                    UiState.Success(rankingsExpertsFilterViewData)
                _rankingsPositionsFilterUiState.value =
                    UiState.Success(rankingsPositionsFilterViewData)
                _rankingsScoringFormatsFilterUiState.value =
                    UiState.Success(rankingsScoringFormatsFilterViewData)

                // Applying the first position with refresh false only stores its type and position
                // for the single fetch at the end. If the list is empty, both stay null and the
                // request sends null.
                rankingsPositionsFilterViewData.positions.let { list ->
                    list.firstOrNull()
                }?.let {
                    updatePosition(it, positionIndex, false)
                }

                // The first expert is applied at the stored expertIndex, which is 0 on first load.
                // Its source replaces the DEFAULT_SOURCE fallback.
                rankingsExpertsFilterViewData.experts.let { list ->
                    list.firstOrNull()
                }?.let {
                    updateExpert(it, expertIndex, false)
                }

                // The scoring format is looked up at the preselected index, not the first one.
                // getOrNull skips the update when the index is out of range. Because this runs
                // last, the experts state set above is rebuilt once more for that format.
                rankingsScoringFormatsFilterViewData.scoringFormats.let { list ->
                    list.getOrNull(rankingsScoringFormatsFilterViewData.selectedScoringFormatIndex)
                }?.let {
                    updateScoringFormat(
                        it,
                        rankingsScoringFormatsFilterViewData.selectedScoringFormatIndex,
                        false
                    )
                }

                // Exactly one table fetch follows a successful filter load. The earlier update
                // calls all passed false.
                fetchRankings()
            }
        }
    }

    // For a null or dummy league, the format is fixed by sport: football gives "ppr", baseball
    // gives "roto", and any other sport falls back to the authors' default_ranking. A real league
    // always uses default_ranking, which may be null.
    private fun getDefaultScoringFormat(
        fantasyTeam: FantasyTeam?,
        rankingExperts: RankingAuthorsBody?
    ): String? {
        return if (fantasyTeam.isNullOrDummyLeague()) {
            val sport = fantasyTeam?.sport
            if (sport == "football") {
                "ppr"
            } else if (sport == "baseball") {
                "roto"
            } else {
                rankingExperts?.rankingsAuthors?.default_ranking
            }
        } else {
            rankingExperts?.rankingsAuthors?.default_ranking
        }
    }

    fun updateScoringFormat(
        scoringFormatItem: FilterItem,
        selectedIndex: Int,
        refreshRankings: Boolean = true
    ) {
        // The value may be null if the item has no "scoring" key. It only steers which experts are
        // listed and is not sent with the table request.
        scoringFormat = scoringFormatItem.keys["scoring"]

        // The selected index is copied in only when the state already holds data. A Loading or
        // Error state is left as it is.
        if (_rankingsScoringFormatsFilterUiState.value is UiState.Success) {
            val newData =
                (_rankingsScoringFormatsFilterUiState.value as UiState.Success<RankingsScoringFormatsFilterViewData>).data?.copy(
                    selectedScoringFormatIndex = selectedIndex
                )

            _rankingsScoringFormatsFilterUiState.value = UiState.Success(newData)
        }

        // Experts are rebuilt for the new format while keeping expertIndex. The refresh flag is
        // passed into the view data, and this method itself never calls fetchRankings.
        val experts = RankingsExpertsFilterViewData.buildViewData(
            authorsBody = rankingsAuthorsBody,
            scoringFormat = scoringFormat,
            selectedExpertIndex = expertIndex,
            rankingsNeedsRefresh = refreshRankings
        )
        // This overwrites the experts state whatever it held before, including Error or Loading.
        _rankingsExpertsFilterUiState.value = UiState.Success(experts)
    }

    fun updateExpert(expertItem: FilterItem, selectedExpertIndex: Int, refreshRankings: Boolean = true) {
        // The stored source is what fetchRankings sends. If the item has no "source" key, the
        // request falls back to DEFAULT_SOURCE.
        expertSource = expertItem.keys["source"]
        // The stored index is reused whenever the experts list is rebuilt after a scoring format
        // change.
        expertIndex = selectedExpertIndex

        if (_rankingsExpertsFilterUiState.value is UiState.Success) {
            // Selecting an expert also clears rankingsNeedsRefresh.
            val newData = (_rankingsExpertsFilterUiState.value as UiState.Success<RankingsExpertsFilterViewData>).data?.copy(
                selectedExpertIndex = selectedExpertIndex,
                rankingsNeedsRefresh = false
            )

            _rankingsExpertsFilterUiState.value = UiState.Success(newData)
        }

        if (refreshRankings) {
            fetchRankings()
        }
    }

    fun updatePosition(
        positionItem: FilterItem,
        selectedPositionIndex: Int,
        refreshRankings: Boolean = true
    ) {
        // Both keys are read from the item, and either may be null. Both go straight into the next
        // table request.
        positionType = positionItem.keys["type"]
        position = positionItem.keys["position"]
        positionIndex = selectedPositionIndex

        if (_rankingsPositionsFilterUiState.value is UiState.Success) {
            val newData =
                (_rankingsPositionsFilterUiState.value as UiState.Success<RankingsPositionsFilterViewData>).data?.copy(
                    selectedPositionIndex = positionIndex
                )

            _rankingsPositionsFilterUiState.value = UiState.Success(newData)
        }

        // Callers pass false during the initial load so that the table is fetched only once.
        if (refreshRankings) {
            fetchRankings()
        }
    }

    // Each call launches a new coroutine and cancels no earlier one. Overlapping calls each write
    // _rankingsUiState when they finish.
    private fun fetchRankings() {
        viewModelScope.launch(Dispatchers.IO) {
            _rankingsUiState.value = UiState.Loading()

            val rankingsTableRequest = RankingsTableRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                expertSource ?: DEFAULT_SOURCE,
                positionType,
                position
            )

            val result = fetchNetworkResource(this) { repo.getRankingsTable(rankingsTableRequest) }

            if (result.hasError()) {
                // A failed fetch leaves the filter states untouched and reports only through the
                // rankings state.
                _rankingsUiState.value = UiState.Error(result.errorMessage)
            } else {
                _rankingsUiState.value = UiState.Success(RankingsViewData.buildViewData(result.data))
                // The last-viewed time is recorded only after a successful load.
                updateLastViewed()
            }
        }
    }

    // Refresh actions are ignored here, and requiresRefreshForAction below always returns false.
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        // no-op
    }

    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return false
    }

    // This reloads only the table, using the current selections, and does so only when
    // shouldRefresh allows it. The filter lists are not fetched again.
    fun forceRefreshIfNeeded() {
        if (shouldRefresh()) {
            fetchRankings()
        }
    }

    companion object {
        /**
         * This source is used whenever no expert source has been stored.
         */
        private const val DEFAULT_SOURCE = "cbs"
    }
}
