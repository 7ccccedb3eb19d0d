/*
 * Loads the data for a league's standings screen and exposes it as three independent UI state
 * flows: overall standings, power rankings and category breakdown. Overall standings are always
 * fetched first. After that, roto leagues get a category breakdown, leagues that are neither
 * ranked nor roto get power rankings, and leagues that are ranked but not roto get nothing more.
 * Each fetch emits Loading, calls the repository through fetchNetworkResource, and stops with
 * Error at the first failed response. Otherwise it builds view data and emits Success. Loading
 * starts from init on the IO dispatcher, and a refresh repeats the same sequence in the caller's
 * coroutine.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.GlossaryRequest
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.PowerRankingsRequest
import com.renvivex.sports.fantasy.repository.league.StandingsCategoriesRequest
import com.renvivex.sports.fantasy.repository.league.StandingsOverallRequest
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * When fantasyTeam is null, only the overall fetch runs, and its requests are built with a null
 * sport and league id.
 */
@HiltViewModel
class StandingsViewModel @Inject constructor(private val application: Application,
                                             private val repo: LeagueRepository,
                                             val pref: FantasySharedPref,
                                             val fantasyTeam: FantasyTeam?) : RefreshableViewModel() {
    /**
     * Cached so getCategoryGroupNameByIndex can read groups without collecting the flow. It stays
     * null until a category fetch succeeds, and a later failed fetch leaves the previous value in
     * place.
     */
    private var standingsCategoriesViewData: StandingsCategoriesViewData? = null

    /**
     * Each flow starts as Reset, and a flow whose branch is never taken for this league stays
     * Reset.
     */
    private val _standingsOverallUiState = MutableStateFlow<UiState<StandingsOverallViewData>>(UiState.Reset())
    val standingsOverallUiState: StateFlow<UiState<StandingsOverallViewData>> = _standingsOverallUiState

    private val _powerRankingsUiState = MutableStateFlow<UiState<PowerRankingsViewData>>(UiState.Reset())
    val powerRankingsUiState: StateFlow<UiState<PowerRankingsViewData>> = _powerRankingsUiState

    private val _standingsCategoriesUiState = MutableStateFlow<UiState<StandingsCategoriesViewData>>(UiState.Reset())
    val standingsCategoriesUiState: StateFlow<UiState<StandingsCategoriesViewData>> = _standingsCategoriesUiState

    init {
        // Start the download of the data async
        initStandingsAsync()
    }

    private fun initStandingsAsync() {
        // The fetches run one after another, so the secondary request starts only once
        // fetchOverall returns, whether it ended in Success or Error.
        viewModelScope.launch(Dispatchers.IO) {
            // Fetch the standings overview
            fetchOverall()

            // Fetch power rankings or category breakdown
            if (fantasyTeam != null) {
                // Power rankings are fetched only for leagues that are neither ranked nor roto.
                if (fantasyTeam.isRankedOrRoto) {
                    // Category breakdown shown when league is roto
                    if (fantasyTeam.isRoto) {
                        fetchCategoryBreakdown()
                    }
                } else {
                    fetchPowerRankings()
                }
            }
        }
    }

    /**
     * Repeats the branching of initStandingsAsync but suspends in the caller's scope, so any
     * change to which league type loads what must be made in both places.
     */
    private suspend fun initStandings() {
        // Fetch the standings overview
        fetchOverall()

        // Fetch power rankings or category breakdown
        if (fantasyTeam != null) {
            if (fantasyTeam.isRankedOrRoto) {
                // Category breakdown shown when league is roto
                if (fantasyTeam.isRoto)
                    fetchCategoryBreakdown()
            } else {
                fetchPowerRankings()
            }
        }
    }

    private suspend fun fetchOverall() {
        // On a refresh this replaces any earlier Success, so the UI shows progress again until the
        // new result arrives.
        _standingsOverallUiState.value = UiState.Loading()

        // Build the request params
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport

        // Fetch the standings overall
        val overallRequest = StandingsOverallRequest(sport, leagueId)
        val overallResponse = fetchNetworkResource { repo.getStandingsOverall(overallRequest) }

        if (overallResponse.hasError()) {
            // Returning here ends only fetchOverall, and the power rankings or category fetch
            // still runs afterwards.
            _standingsOverallUiState.value = UiState.Error(overallResponse.errorMessage)
            return
        }

        // fetch glossary
        val glossaryRequest = GlossaryRequest(sport, leagueId, "standings_overall")
        // The glossary is requested only after the standings succeed, and its section key differs
        // per screen part ("standings_overall" here, "standings_power" for power rankings).
        val glossaryResponse = fetchNetworkResource {
            repo.getGlossary(glossaryRequest)
        }

        if (glossaryResponse.hasError()) {
            // A glossary failure discards standings data that was already fetched successfully.
            _standingsOverallUiState.value = UiState.Error(glossaryResponse.errorMessage)
            return
        }

        // Update ui
        val overallViewData = StandingsOverallViewData.buildViewData(overallResponse.data, glossaryResponse.data)
        _standingsOverallUiState.value = UiState.Success(overallViewData)
    }

    private suspend fun fetchPowerRankings() {
        _powerRankingsUiState.value = UiState.Loading()

        // Build the request params
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport

        // Fetch the standings power
        val powerRankingsRequest = PowerRankingsRequest(sport, leagueId)
        val response = fetchNetworkResource {
            repo.getPowerRankings(powerRankingsRequest)
        }

        if (response.hasError()) {
            _powerRankingsUiState.value = UiState.Error(response.errorMessage)
            return
        }

        // fetch glossary
        val glossaryRequest = GlossaryRequest(sport, leagueId, "standings_power")
        // This follows the same order as fetchOverall: a ranking failure returns before the
        // glossary is requested.
        val glossaryResponse = fetchNetworkResource {
            repo.getGlossary(glossaryRequest)
        }

        if (glossaryResponse.hasError()) {
            _powerRankingsUiState.value = UiState.Error(glossaryResponse.errorMessage)
            return
        }

        // Update ui
        val powerRankingsViewData = PowerRankingsViewData.buildViewData(response.data, glossaryResponse.data)
        _powerRankingsUiState.value = UiState.Success(powerRankingsViewData)
    }

    private suspend fun fetchCategoryBreakdown() {
        _standingsCategoriesUiState.value = UiState.Loading()

        // Build the request params
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport

        // Fetch the standings categories
        val categoriesRequest = StandingsCategoriesRequest(sport, leagueId)
        val response = fetchNetworkResource {
            repo.getStandingsCategories(categoriesRequest)
        }

        if (response.hasError()) {
            _standingsCategoriesUiState.value = UiState.Error(response.errorMessage)
            return
        }

        // Update ui
        standingsCategoriesViewData = StandingsCategoriesViewData.buildViewData(response.data, pref)
        _standingsCategoriesUiState.value = UiState.Success(standingsCategoriesViewData)
    }

    fun getCategoryGroupNameByIndex(index: Int): String? {
        // This returns null before any data has loaded, or for an index out of range (for example,
        // index 2 when there are two groups).
        return standingsCategoriesViewData?.groups?.getOrNull(index)?.groupName
    }

    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        // Only team-info updates trigger a reload, and every other action is ignored.
        return action is RefreshAction.UpdateTeamInfo
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        // The action itself is unused, and the reload reuses the injected fantasyTeam with the
        // same branching as the initial load.
        initStandings()
    }
}
