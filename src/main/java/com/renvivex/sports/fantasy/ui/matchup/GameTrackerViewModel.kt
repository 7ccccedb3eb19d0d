/*
 * Drives a screen of web pages (a game tracker, a live scoreboard and live standings) by building
 * their URLs from the fantasy team's league and sport plus the selected team, matchup and scoring
 * period. On creation it reads a starting matchup id and starts two background loads, one for the
 * roster teams and one for the scoreboard timeframe filters. Both loads feed the selection state
 * that the URL builders read. Public select and update calls change that state, and the URL flows
 * change only when a rebuild or update method runs. Refresh actions from the base class either
 * reload the teams or emit a reload event.
 */
package com.renvivex.sports.fantasy.ui.matchup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsRequest
import com.renvivex.sports.fantasy.repository.roster.ScoreboardFiltersRequest
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.RosterTeamsViewData
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.RefreshAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class GameTrackerViewModel @Inject constructor(
    private val application: Application,
    internal val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    state: SavedStateHandle
) : RefreshableViewModel() {

    companion object {
        private const val PLATFORM = "android"
        /**
         * Screen width in dp at or above which the layout is side by side, which changes the game
         * tracker URL and the scoreboard's is_modal flag.
         */
        private const val TABLET_SIDE_BY_SIDE_CUTOFF_DPS = 840
    }

    var scoreboardFilterViewData: ScoreboardFilterViewData? = null
        private set

    private var selectedPeriod: String? = null
    private var selectedTeamId: String? = null

    private val _teamsUiState =
        MutableStateFlow<UiState<RosterTeamsViewData>>(UiState.Reset())
    val teamsUiState: StateFlow<UiState<RosterTeamsViewData>> = _teamsUiState
    /**
     * Property initializers run in declaration order before the init block, so these three URLs
     * are built with no team, matchup, period or filter data; the starting matchup id appears only
     * after a later rebuild.
     */
    private val _gameTrackerUrl = MutableStateFlow(buildGameTrackerUrl())
    val gameTrackerUrl: StateFlow<String> = _gameTrackerUrl

    private val _scoreboardUrl = MutableStateFlow(buildScoreboardUrl())
    val scoreboardUrl: StateFlow<String> = _scoreboardUrl

    private val _liveStandingsUrl = MutableStateFlow(buildLiveStandingsUrl())
    val liveStandingsUrl: StateFlow<String> = _liveStandingsUrl
    private val _scoreboardTimeframeLabelFlow = MutableStateFlow<String?>(null)
    var scoreboardTimeframeLabelFlow: StateFlow<String?> = _scoreboardTimeframeLabelFlow
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    /**
     * Being a StateFlow, it keeps the last event and does not re-emit an equal value, so
     * clearEvents must run before the same event can be seen again.
     */
    private val _gameTrackerEvents = MutableStateFlow<GameTrackerEvent?>(null)
    val gameTrackerEvents: StateFlow<GameTrackerEvent?> = _gameTrackerEvents

    private var selectedMatchupId: String? = null

    init {
        MatchupFragmentArgs.fromSavedStateHandle(state).startingMatchupId?.let {
            selectedMatchupId = it
        }
        // Runs after the matchup id is set, although neither load reads it directly.
        fetchData()
    }

    private fun fetchData() {
        fetchTeams()
        fetchScoreboardFilter()
    }

    private fun fetchScoreboardFilter() {
        // State is changed on the main dispatcher after the IO request; on error it returns
        // silently, leaving the filter data null.
        viewModelScope.launch(Dispatchers.IO) {
            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val scoreboardFiltersRequest = ScoreboardFiltersRequest(sport, leagueId)
            val responseResource = fetchNetworkResource {
                repo.getScoreboardFilters(scoreboardFiltersRequest)
            }
            if (responseResource.hasError()) return@launch
            val responseData = responseResource.data
            withContext(Dispatchers.Main) {
                scoreboardFilterViewData = ScoreboardFilterViewData.buildViewData(responseData)
                // A period already chosen by selectMatchup or updateMatchup wins over the server
                // default; a null selectedItemIndex maps to -1, which getOrNull turns into no
                // period.
                if (selectedPeriod == null) {
                    selectedPeriod =
                        scoreboardFilterViewData?.items?.getOrNull(scoreboardFilterViewData?.selectedItemIndex ?: -1)?.id
                }
                updateScoreboardTimeframeLabel()
            }
        }
    }

    fun updateScoreboardTimeframe(url: String?, selectedItemIndex: Int) {
        // The new index is stored even when url is null, but the URL and label change only for a
        // non-null url.
        scoreboardFilterViewData = scoreboardFilterViewData?.copy(selectedItemIndex = selectedItemIndex)
        url?.let {
            _scoreboardUrl.value = appendScoreboardParams(it)
            updateScoreboardTimeframeLabel()
        }
    }

    private fun updateScoreboardTimeframeLabel() {
        // With no filter data or an out-of-range index, the label becomes null.
        val selectedItemIndex = scoreboardFilterViewData?.selectedItemIndex ?: 0
        _scoreboardTimeframeLabelFlow.value =
            scoreboardFilterViewData?.items?.getOrNull(selectedItemIndex)?.label
    }

    /**
     * Unlike selectMatchup, this stores the selection without rebuilding any URL.
     */
    fun updateMatchup(matchupId: String?, scoringPeriod: String?) {
        selectedMatchupId = matchupId
        selectedPeriod = scoringPeriod
    }

    private fun fetchTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            _teamsUiState.value = UiState.Loading()
            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val rosterTeamsRequest = RosterTeamsRequest(sport, leagueId)
            val responseResource = fetchNetworkResource {
                repo.getRosterTeams(rosterTeamsRequest)
            }
            if (responseResource.hasError()) {
                _teamsUiState.value = UiState.Error(responseResource.errorMessage)
                return@launch
            }
            val teamId = selectedTeamId
            // A remembered team id that is no longer in the response (indexOfFirst gives -1)
            // becomes null, leaving the default choice to buildViewData.
            val index =
                if (teamId != null)
                    responseResource.data?.teams?.indexOfFirst { it.id == teamId }?.run {
                        if (this != -1) this else null
                    } else null
            val viewData = RosterTeamsViewData.buildViewData(responseResource.data, fantasyTeam, index, application)
            _teamsUiState.value = UiState.Success(viewData)
            // Runs only after a successful load.
            updateLastViewed()
        }
    }

    fun selectTeam(selectedTeamIndex: Int) {
        val currentState = _teamsUiState.value
        // Ignored unless teams are loaded; only the game tracker URL is rebuilt, not the
        // scoreboard or standings URLs.
        if (currentState is UiState.Success) {
            val currentData = currentState.data
            val updatedData = currentData?.copy(selectedTeamIndex = selectedTeamIndex)
            _teamsUiState.value = UiState.Success(updatedData)
            selectedTeamId = updatedData?.selectedTeamId
            rebuildGameTrackerUrl()
        }
    }

    fun selectMatchup(matchupId: String?, scoringPeriod: String?) {
        selectedMatchupId = matchupId
        selectedPeriod = scoringPeriod
        rebuildGameTrackerUrl()
        rebuildScoreboardUrl()
    }

    fun rebuildGameTrackerUrl() {
        _gameTrackerUrl.value = buildGameTrackerUrl()
    }

    fun rebuildScoreboardUrl() {
        // The filter index follows selectedPeriod when that id is among the items, e.g. period "7"
        // at position 2 gives index 2; an unknown id leaves the index as it was.
        if (selectedPeriod != null) {
            val index = scoreboardFilterViewData?.items?.indexOfFirst { it.id == selectedPeriod } ?: -1
            if (index >= 0) {
                scoreboardFilterViewData = scoreboardFilterViewData?.copy(selectedItemIndex = index)
            }
        } else {
            // With no period, the index falls back to the filter's initial selection, or 0.
            scoreboardFilterViewData =
                scoreboardFilterViewData?.copy(selectedItemIndex = scoreboardFilterViewData?.initialSelectedIndex ?: 0)
        }
        updateScoreboardTimeframeLabel()
        // The label and the index are updated first, because buildScoreboardUrl reads the index to
        // decide on the matchup parameter.
        _scoreboardUrl.value = buildScoreboardUrl()
    }

    private fun buildGameTrackerUrl(): String {
        // In the side-by-side layout the game tracker pane shows standings when isRankedOrRoto is
        // true and the scoreboard otherwise, so those URL rules apply instead.
        if (isSideBySideTabletView()) {
            return if (fantasyTeam?.isRankedOrRoto == true) {
                buildLiveStandingsUrl()
            } else {
                buildScoreboardUrl()
            }
        }
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport
        val device = getDeviceParamValue()
        // A selected team takes precedence over a matchup, and the period is added only as a
        // second segment after a matchup id.
        val gameTrackerUrl = when {
            selectedTeamId != null -> "https://$leagueId.$sport.scores.example/scoring/gametracker/mobile/$selectedTeamId"
            selectedMatchupId != null -> {
                if (selectedPeriod != null) {
                    "https://$leagueId.$sport.scores.example/scoring/gametracker/mobile/$selectedMatchupId/$selectedPeriod"
                } else {
                    "https://$leagueId.$sport.scores.example/scoring/gametracker/mobile/$selectedMatchupId"
                }
            }
            else -> "https://$leagueId.$sport.scores.example/scoring/gametracker/mobile/"
        }
        val queryString = "?device=$device&platform=$PLATFORM"
        return "$gameTrackerUrl$queryString"
    }

    private fun buildScoreboardUrl(): String {
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport
        val baseUrl = "https://$leagueId.$sport.scores.example/scoring/live/mobile/"
        val scoreBoardBaseUrl = if (selectedPeriod != null) {
            "$baseUrl$selectedPeriod"
        } else {
            baseUrl
        }
        return appendScoreboardParams(scoreBoardBaseUrl)
    }

    /**
     * A width of 600 dp or more counts as a tablet, e.g. 700 dp gives "tablet" but stays below the
     * 840 side-by-side cutoff.
     */
    private fun getDeviceParamValue(): String =
        if (FantasyViewUtils.getScreenWidthInDps(application) >= 600) "tablet" else "phone"

    private fun appendScoreboardParams(url: String): String {
        val device = getDeviceParamValue()
        val isSideBySide = isSideBySideTabletView()
        // is_modal is "0" only in the side-by-side layout, e.g. 900 dp gives
        // is_modal=0&device=tablet.
        var finalUrl = "$url?platform=$PLATFORM&is_modal=${if (isSideBySide) "0" else "1"}&device=$device"
        val selectedPeriodId =
            scoreboardFilterViewData?.items?.getOrNull(scoreboardFilterViewData?.selectedItemIndex ?: -1)?.id
        // The matchup is only passed along while the chosen timeframe is the matchup's own period
        if (selectedMatchupId != null && selectedPeriodId == selectedPeriod) {
            finalUrl += "&matchupId=$selectedMatchupId"
        }
        return finalUrl
    }

    private fun buildLiveStandingsUrl(): String {
        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport
        // The team id, when set, follows a fixed 0 segment; unlike the other URLs, this one
        // carries no device parameter.
        val baseUrl =
            if (selectedTeamId != null) {
                "https://$leagueId.$sport.scores.example/scoring/live/standings/mobile/0/${selectedTeamId}"
            } else {
                "https://$leagueId.$sport.scores.example/scoring/live/standings/mobile"
            }
        return "$baseUrl?platform=$PLATFORM"
    }

    fun notifyContentLoaded() {
        _gameTrackerEvents.value = GameTrackerEvent.ContentLoaded
    }

    fun clearEvents() {
        _gameTrackerEvents.value = null
    }

    fun forceRefreshIfNeeded() {
        // Reloads both teams and filters, but only when the base class reports that a refresh is
        // due.
        if (shouldRefresh()) fetchData()
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        // Team info changes reload only the team list; every other action asks the page to reload
        // through the Reload event.
        when (action) {
            is RefreshAction.UpdateTeamInfo -> fetchTeams()
            else -> _gameTrackerEvents.value = GameTrackerEvent.Reload
        }
    }

    /**
     * An add or drop counts only when it was not merely added to pending; trade responses, team
     * info, roster resets and lineup changes always count.
     */
    override fun requiresRefreshForAction(action: RefreshAction) =
        when (action) {
            is RefreshAction.RespondedToTradeOffer,
            is RefreshAction.UpdateTeamInfo -> true
            is RefreshAction.SubmitAddDrop ->
                !action.addedToPending
            is RefreshAction.RostersReset,
            is RefreshAction.UpdatedLineup -> true
            else -> false
        }

    fun isSideBySideTabletView() =
        FantasyViewUtils.getScreenWidthInDps(application) >= TABLET_SIDE_BY_SIDE_CUTOFF_DPS
}
