/*
 * Loads filter options and then paged player news for the current fantasy team, publishing each
 * through StateFlows for the screen. Construction runs fetchFilters, which loads pro teams and
 * league positions, publishes the three filter states together, and then starts the first news
 * fetch. Each news fetch asks for the page after the last item held, appends it to newsList and
 * republishes the whole list. Filter changes clear the list so the next fetch starts from the
 * first page. Only one news coroutine runs at a time, since each new fetch cancels the one before
 * it; refresh actions reload from the first page and wait for it.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.datatable.buildDataTablePlayer
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.LeaguePositionsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.player.News
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository
import com.renvivex.sports.fantasy.repository.research.PlayerNewsRequest
import com.renvivex.sports.fantasy.repository.research.ResearchRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.NewsViewItem
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.filters.FilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerNewsViewModel @Inject constructor(
    private val application: Application,
    private val repo: ResearchRepository,
    private val proTeamsRepo: ProTeamsRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : RefreshableViewModel() {

    // Filter vars
    private var proTeam: String? = null
    private var position: String? = null
    /**
     * The request sends freeAgents as "1" only while this equals "Free Agents". A chosen filter
     * item whose keys lack "filter" sets it to null, which drops that parameter.
     */
    private var rosteredStatus: String? = "Free Agents"

    // Filter View Data
    private val _proTeamsFilterUiState = MutableStateFlow<UiState<ProTeamsFilterViewData?>>(UiState.Reset())
    val proTeamsFilterUiState: StateFlow<UiState<ProTeamsFilterViewData?>> = _proTeamsFilterUiState
    /**
     * Kept so a selection change can copy it with the new selectedFilterIndex and republish it.
     */
    private var proTeamsFilterViewData: ProTeamsFilterViewData? = null
    private val _positionsFilterUiState = MutableStateFlow<UiState<PositionsFilterViewData?>>(UiState.Reset())
    val positionsFilterUiState: StateFlow<UiState<PositionsFilterViewData?>> = _positionsFilterUiState
    private var positionsFilterViewData: PositionsFilterViewData? = null
    private val _rosteredStatusFilterUiState =
        MutableStateFlow<UiState<RosteredStatusFilterViewData?>>(UiState.Reset())
    val rosteredStatusFilterUiState: StateFlow<UiState<RosteredStatusFilterViewData?>> = _rosteredStatusFilterUiState
    private var rosteredStatusFilterViewData: RosteredStatusFilterViewData? = null
    private val _playerNewsUiState = MutableStateFlow<UiState<PlayerNewsViewData>>(UiState.Reset())
    val playerNewsUiState: StateFlow<UiState<PlayerNewsViewData>> = _playerNewsUiState
    /**
     * Becomes true after the first successful page of the initial fetch; nothing here sets it back
     * to false.
     */
    private val _filtersUiState = MutableStateFlow(false)
    val filtersUiState: StateFlow<Boolean> = _filtersUiState

    /**
     * Compose state the list observes. getMoreNews sets PAGINATING, and fetchPlayerNews returns it
     * to IDLE after an error or a non-empty page.
     */
    var paginationState by mutableStateOf(PaginationState.IDLE)
    var hasMore by mutableStateOf(true)

    // Resources
    val newsList: MutableList<PlayerNewsViewItem> = mutableListOf()
    var selectedNewsItem: PlayerNewsViewItem? = null
    private var newsJob: Job? = null

    init {
        fetchFilters()
    }

    private fun fetchPlayerNewsAsync(initializeFilterState: Boolean = false, reload: Boolean = false) {
        // Fetches load on the IO dispatcher and publish their results on the main thread by setting
        // the state flow values directly. Starting a fetch cancels the one before it. A reload
        // starts again from the first page.
        newsJob?.cancel()
        newsJob = viewModelScope.launch(Dispatchers.Main) {
            // Clearing inside the new coroutine happens after the previous job was cancelled, so
            // the fresh fetch sees an empty list and requests offset 0.
            if (reload) newsList.clear()
            fetchPlayerNews(initializeFilterState)
        }
    }

    /**
     * Joining the job makes a refresh request return only once the reloaded first page has been
     * published or has failed.
     */
    private suspend fun fetchPlayerNewsAndWait() {
        fetchPlayerNewsAsync(reload = true)
        newsJob?.join()
    }

    private fun fetchFilters() {
        viewModelScope.launch(Dispatchers.IO) {
            // The news state shows Loading while the filters load, because news is fetched only
            // after them.
            _playerNewsUiState.value = UiState.Loading()
            val proTeams = proTeamsRepo.getProTeams(sport = fantasyTeam?.sport)
            val positionsRequest = LeaguePositionsRequest(sport = fantasyTeam?.sport, leagueId = fantasyTeam?.leagueId)

            // A null pro-teams result becomes an empty list rather than skipping the filter.
            proTeamsFilterViewData = ProTeamsFilterViewData.buildViewData(proTeams.orEmpty())

            val positionsResource = fetchNetworkResource(this) { repo.getLeaguePositions(positionsRequest) }
            // On a positions error the launch returns here, so no news fetch starts and the other
            // filter states stay Reset.
            if (positionsResource.hasError()) {
                _positionsFilterUiState.value = UiState.Error(positionsResource.errorMessage)
                return@launch
            } else {
                positionsFilterViewData =
                    PositionsFilterViewData.buildViewData(application, positionsResource.data)
            }

            // Rostered status filter only applies to real leagues
            rosteredStatusFilterViewData = if (fantasyTeam != null && !fantasyTeam.isDummyLeague)
                RosteredStatusFilterViewData.buildViewData(application) else null

            // All three filter states are published only after both sources loaded, so the screen
            // never shows one filter without the others.
            _proTeamsFilterUiState.value = UiState.Success(proTeamsFilterViewData)
            _positionsFilterUiState.value = UiState.Success(positionsFilterViewData)
            _rosteredStatusFilterUiState.value = UiState.Success(rosteredStatusFilterViewData)

            // Passing initializeFilterState lets the first successful page switch filtersUiState
            // to true.
            fetchPlayerNewsAsync(initializeFilterState = true)
        }
    }

    private suspend fun fetchPlayerNews(initializeFilterState: Boolean = false) {
        // Chooses the paging mode. An empty list sends offset 0 and no id; otherwise offset is
        // null and offsetFromId is the last item's id, for example 42 when the list ends with news
        // 42.
        val fromId = if (newsList.isEmpty()) null else newsList.last().news.id
        val playerNewsRequest = PlayerNewsRequest(
            sport = fantasyTeam?.sport,
            leagueId = fantasyTeam?.leagueId,
            proTeamFilter = proTeam,
            positionFilter = position,
            freeAgents = if (rosteredStatus == "Free Agents") "1" else null,
            offset = if (fromId == null) 0 else null,
            offsetFromId = fromId
        )

        // Only the network call runs on IO. The rest of this function continues on the job's Main
        // dispatcher, where newsList and the Compose states are changed.
        val playerNewsResource = withContext(Dispatchers.IO) { fetchNetworkResource { repo.getPlayerNews(playerNewsRequest) } }
        if (playerNewsResource.hasError()) {
            paginationState = PaginationState.IDLE
            // A failed later page keeps the items already shown; the error state appears only when
            // nothing has been loaded.
            if (newsList.isEmpty()) _playerNewsUiState.value = UiState.Error(playerNewsResource.errorMessage)
            return
        } else {
            val playerNewsResponse = playerNewsResource.data
            hasMore = playerNewsResponse?.pagination?.has_more.parseBoolean()
            val newsItems = buildPlayerNewsViewItems(
                newsList = playerNewsResponse?.player_updates?.filterNotNull().orEmpty(),
                showOpponent = playerNewsResponse?.show_opponent.parseBoolean()
            )
            newsList += newsItems

            // toList publishes a snapshot, so later clears and appends to newsList do not alter
            // data the screen already holds.
            val playerNewsViewData = PlayerNewsViewData.buildViewData(newsList.toList(), fantasyTeam)
            // The list here includes earlier pages, so Empty is reached only when the first page
            // returned nothing.
            if (playerNewsViewData.playerNewsItems.isEmpty()) {
                _playerNewsUiState.value = UiState.Empty()
                return
            }
            paginationState = PaginationState.IDLE
            if (initializeFilterState)
                _filtersUiState.value = true
            _playerNewsUiState.value = UiState.Success(playerNewsViewData)
            updateLastViewed()
        }
    }

    /**
     * Converts each response entry, building the player against the team's teamId and copying the
     * team's sport and league flag onto every item.
     */
    private fun buildPlayerNewsViewItems(newsList: List<News>, showOpponent: Boolean): List<PlayerNewsViewItem> =
        newsList.map { news ->
            PlayerNewsViewItem(
                news = NewsViewItem.buildNewsViewItem(news, application),
                player = news.player.buildDataTablePlayer(fantasyTeam?.teamId),
                sport = fantasyTeam?.sport,
                showOpponent = showOpponent,
                isDummyLeague = fantasyTeam?.isDummyLeague
            )
        }

    /**
     * The selected item's "filter" key becomes the request value; it is null for an item without
     * that key. The list is cleared before fetching, so the next request starts at offset 0 with
     * the new filter.
     */
    fun updateSelectedProTeam(selectedFilterIndex: Int, proTeamFilterItem: FilterItem) {
        proTeam = proTeamFilterItem.keys.get("filter")
        proTeamsFilterViewData = proTeamsFilterViewData?.copy(selectedFilterIndex = selectedFilterIndex)
        _proTeamsFilterUiState.value = UiState.Success(proTeamsFilterViewData)
        _playerNewsUiState.value = UiState.Loading()
        newsList.clear()
        fetchPlayerNewsAsync()
    }

    /**
     * Same sequence as updateSelectedProTeam, applied to the position filter and its view data.
     */
    fun updateSelectedPosition(selectedFilterIndex: Int, positionFilterItem: FilterItem) {
        position = positionFilterItem.keys.get("filter")
        positionsFilterViewData = positionsFilterViewData?.copy(selectedFilterIndex = selectedFilterIndex)
        _positionsFilterUiState.value = UiState.Success(positionsFilterViewData)
        _playerNewsUiState.value = UiState.Loading()
        newsList.clear()
        fetchPlayerNewsAsync()
    }

    /**
     * Same sequence again, for the rostered status filter; its view data stays null for dummy
     * leagues, so the copy does nothing then.
     */
    fun updateRosteredStatus(selectedFilterIndex: Int, rosteredStatusFilterItem: FilterItem) {
        rosteredStatus = rosteredStatusFilterItem.keys.get("filter")
        rosteredStatusFilterViewData = rosteredStatusFilterViewData?.copy(selectedFilterIndex = selectedFilterIndex)
        _rosteredStatusFilterUiState.value = UiState.Success(rosteredStatusFilterViewData)
        _playerNewsUiState.value = UiState.Loading()
        newsList.clear()
        fetchPlayerNewsAsync()
    }

    fun selectNewsItem(playerNewsViewItem: PlayerNewsViewItem) {
        selectedNewsItem = playerNewsViewItem
    }

    /**
     * Without reload the list is kept, so the fetch continues after the last item's id and appends
     * the next page.
     */
    fun getMoreNews() {
        paginationState = PaginationState.PAGINATING
        fetchPlayerNewsAsync()
    }

    fun forceRefreshIfNeeded() {
        if (shouldRefresh()) {
            fetchPlayerNewsAsync(reload = true)
        }
    }

    /**
     * An add/drop submission triggers a refresh only when it was not just added to pending.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean = when (action) {
        is RefreshAction.SubmitAddDrop -> !action.addedToPending
        is RefreshAction.RespondedToTradeOffer -> true
        is RefreshAction.DecisionedPendingAddDrops -> true
        is RefreshAction.RostersReset -> true
        else -> false
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) = fetchPlayerNewsAndWait()
}
