/*
 * Holds the state of a trade flow where the user picks players and draft picks from another team,
 * picks their own to give away, reviews the trade and sends it. Startup reads the navigation
 * arguments into a TradeProposal, then loads the team list and the stats-view list in parallel,
 * and only after both succeed fetches the two rosters. The roster requests read the selected team
 * and view from the cached filter data, so the filters must load first. Selection handlers change
 * tradeProposal's lists in place and rebuild the cached rows, and each screen watches its own
 * StateFlow. sendProposal encodes the proposal into a payload and reports progress through a
 * SharedFlow.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.SubmitTradeProposalRequest
import com.renvivex.sports.fantasy.repository.league.TradePlayersRequest
import com.renvivex.sports.fantasy.repository.league.TradeViewsRequest
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.Roster
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.filters.FilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * fantasyTeam is nullable, so each request built here carries a null sport, league or team when it
 * is absent.
 */
class TradeViewModel @Inject constructor(
    internal val application: Application,
    internal val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Each screen state is a private MutableStateFlow exposed read-only, and starts as Reset until
     * its first load.
     */
    private val _teamFilterUiState = MutableStateFlow<UiState<TeamFilterViewData>>(UiState.Reset())
    val teamFilterUiState: StateFlow<UiState<TeamFilterViewData>> = _teamFilterUiState

    private val _viewFilterUiState = MutableStateFlow<UiState<ViewFilterViewData>>(UiState.Reset())
    val viewFilterUiState: StateFlow<UiState<ViewFilterViewData>> = _viewFilterUiState

    private val _tradeForPlayersUiState = MutableStateFlow<UiState<TradePlayersViewData>>(UiState.Reset())
    val tradeForPlayersUiState: StateFlow<UiState<TradePlayersViewData>> = _tradeForPlayersUiState

    private val _tradeAwayPlayersUiState = MutableStateFlow<UiState<TradePlayersViewData>>(UiState.Reset())
    val tradeAwayPlayersUiState: StateFlow<UiState<TradePlayersViewData>> = _tradeAwayPlayersUiState

    /**
     * Unlike the other backing flows, this one is internal rather than private, so code elsewhere
     * in the module can publish review rows into it.
     */
    internal val _tradeReviewPlayersUiState = MutableStateFlow<UiState<TradePlayersViewData>>(UiState.Reset())
    val tradeReviewPlayersUiState: StateFlow<UiState<TradePlayersViewData>> = _tradeReviewPlayersUiState

    /**
     * The flow has no replay, so a collector that subscribes late misses earlier results;
     * isButtonLoadingLiveData collects eagerly and so sees each emission.
     */
    private val _sendProposalUiState = MutableSharedFlow<UiState<String>>()
    val sendProposalUiState = _sendProposalUiState.asSharedFlow()

    /**
     * The send button is enabled once the review rows have loaded for a proposal that holds at
     * least one player or draft pick.
     */
    val isButtonEnabledLiveData: StateFlow<Boolean> = _tradeReviewPlayersUiState
        .map { it is UiState.Success && tradeProposalIncludesPlayersOrPicks() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * True from the moment a proposal is sent until its result arrives.
     */
    val isButtonLoadingLiveData: StateFlow<Boolean> = sendProposalUiState
        .map { it is UiState.Loading }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Only the hide method writes this flag here, and it only sets it to false.
     */
    private val _showTradeCloseConfirmation = MutableStateFlow(false)
    val showTradeCloseConfirmation: StateFlow<Boolean> = _showTradeCloseConfirmation

    /**
     * Cached copies of the last published view data: the selection and filter handlers copy these
     * and republish them, so they must stay in step with their flows.
     */
    private var teamFilterViewData: TeamFilterViewData? = null
    private var tradeForPlayersViewData: TradePlayersViewData? = null
    private var tradeAwayPlayersViewData: TradePlayersViewData? = null
    internal var tradeReviewPlayersViewData: TradePlayersViewData? = null
    internal var viewFilterViewData: ViewFilterViewData? = null

    var resetScrollForTradeForScreen: Boolean = false
    var resetScrollForTradeAwayScreen: Boolean = false

    /**
     * Starts with only the user's team id; init replaces it with a copy holding the argument ids.
     */
    internal var tradeProposal = TradeProposal(myTeamId = fantasyTeam?.teamId)

    init {
        // Each list gets at most one id, taken from the navigation arguments when one was passed.
        val args = TradeForFragmentArgs.fromSavedStateHandle(state)
        val myPlayers = mutableListOf<String?>()
        val otherPlayers = mutableListOf<String?>()
        if (args.myPlayerId != null) {
            myPlayers.add(args.myPlayerId)
        }
        if (args.otherPlayerId != null) {
            otherPlayers.add(args.otherPlayerId)
        }
        val isCounter = args.isCounter

        // The lists stay mutable because the selection handlers add and remove ids in place.
        tradeProposal = tradeProposal.copy(
            otherTeamId = args.teamId,
            otherTeamPlayerIds = otherPlayers,
            myTeamPlayerIds = myPlayers
        )

        getFilters(selectedTradePartnerId = args.teamId, isCounter = isCounter)
    }

    private fun getFilters(selectedTradePartnerId: String?, isCounter: Boolean) {

        // Writing StateFlow.value from the IO dispatcher is allowed because StateFlow is
        // thread-safe.
        viewModelScope.launch(Dispatchers.IO) {

            _teamFilterUiState.value = UiState.Loading()
            _viewFilterUiState.value = UiState.Loading()

            // Both requests start at once as children of this coroutine, and both results are
            // awaited before either is checked.
            val teamsDeferred = async {
                val request = LeagueTeamsRequest(
                    sport = fantasyTeam?.sport,
                    leagueId = fantasyTeam?.leagueId
                )
                fetchLeagueTeams(this@TradeViewModel, request)
            }

            val viewsDeferred = async {
                val request = TradeViewsRequest(
                    sport = fantasyTeam?.sport,
                    leagueId = fantasyTeam?.leagueId
                )
                FetchTradeViews(this@TradeViewModel, request)(this)
            }

            val teamsResource = teamsDeferred.await()
            val viewsResource = viewsDeferred.await()

            // A teams error returns before the views result is checked, so no roster fetch starts
            // on any error. The other filter leaves Loading without raising a second error dialog.
            if (teamsResource.hasError()) {
                _teamFilterUiState.value = UiState.Error(teamsResource.errorMessage)
                _viewFilterUiState.value = UiState.Reset()
                return@launch
            }

            if (viewsResource.hasError()) {
                _teamFilterUiState.value = UiState.Reset()
                _viewFilterUiState.value = UiState.Error(viewsResource.errorMessage)
                return@launch
            }

            // The view filter always starts on the first item of the first section; the team
            // filter receives the passed partner id and the counter flag.
            teamFilterViewData = TeamFilterViewData.buildViewData(teamsResource.data, selectedTradePartnerId, isCounter)
            viewFilterViewData = ViewFilterViewData.buildViewData(
                fantasyTeam = fantasyTeam,
                data = viewsResource.data,
                selectedSectionIndex = 0,
                selectedItemIndex = 0
            )

            _teamFilterUiState.value = UiState.Success(teamFilterViewData)
            _viewFilterUiState.value = UiState.Success(viewFilterViewData)

            // With no partner passed in, the team that the filter data chose becomes the partner,
            // and any other-team player ids from the arguments are dropped.
            if (selectedTradePartnerId == null) {
                tradeProposal = tradeProposal.copy(
                    otherTeamId = teamFilterViewData?.selectedTeamId,
                    otherTeamPlayerIds = mutableListOf()
                )
            }
            // Each call launches its own coroutine, so the two rosters load concurrently; both
            // read the filter data set just above.
            fetchTradeForPlayers()
            fetchTradeAwayPlayers()
        }
    }

    /**
     * Turns a roster response into the rows shared by the trade-for and trade-away screens, using
     * the current tradeProposal.
     */
    private fun buildPlayersViewData(data: RosterPlayersBody?) : TradePlayersViewData {
        val roster = Roster.fromRosterPlayersBody(data)
        // Daily mode is on only when lineup_effective is exactly "daily"; a missing rules block
        // counts as not daily.
        val isDaily = data?.players?.rules?.transactions?.lineup_effective == "daily"
        val showNextGame = parseBoolean(data?.players?.show_next_game)
        // Missing column settings become an empty list, not null.
        val columnSettings = data?.players?.column_settings ?: emptyList()
        val lineupPoints = data?.lineup_point
        val draftPicksInfo = data?.players?.draft_picks

        return TradePlayersViewData.buildViewData(
            context =  application,
            roster = roster,
            columnSettings = columnSettings,
            isDaily = isDaily,
            showNextGame = showNextGame,
            lineupPoint = lineupPoints,
            draftPicks = draftPicksInfo,
            tradeProposal = tradeProposal
        )

    }

    /**
     * Loads the roster of the team chosen in the team filter, the side the user receives players
     * from.
     */
    private fun fetchTradeForPlayers() {

        viewModelScope.launch(Dispatchers.IO) {

            _tradeForPlayersUiState.value = UiState.Loading()

            val request = TradePlayersRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                team_id = teamFilterViewData?.selectedTeamId,
                view = viewFilterViewData?.selectedView,
                stats_type = viewFilterViewData?.selectedStatsType,
                stats_period = viewFilterViewData?.selectedStatsPeriod,
                timeframe = viewFilterViewData?.selectedTimeframe
            )

            val rosterPlayersResource = fetchNetworkResource { fetchTradeForPlayersResponse(this@TradeViewModel, request) }

            if (rosterPlayersResource.hasError()) {
                _tradeForPlayersUiState.value = UiState.Error(rosterPlayersResource.errorMessage)
                return@launch
            }

            // The built rows are cached so that a selection toggle can rebuild them without
            // another network call.
            tradeForPlayersViewData = buildPlayersViewData(rosterPlayersResource.data)

            _tradeForPlayersUiState.value = UiState.Success(tradeForPlayersViewData)
        }

    }

    /**
     * Loads the user's own roster, using fantasyTeam.team_id, with the same view and stats
     * settings as the trade-for list.
     */
    fun fetchTradeAwayPlayers() {

        viewModelScope.launch(Dispatchers.IO) {

            _tradeAwayPlayersUiState.value = UiState.Loading()

            val request = TradePlayersRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                team_id = fantasyTeam?.team_id,
                view = viewFilterViewData?.selectedView,
                stats_type = viewFilterViewData?.selectedStatsType,
                stats_period = viewFilterViewData?.selectedStatsPeriod,
                timeframe = viewFilterViewData?.selectedTimeframe
            )

            val rosterPlayersResource = fetchNetworkResource { fetchTradeAwayPlayersResponse(this@TradeViewModel, request) }

            if (rosterPlayersResource.hasError()) {
                _tradeAwayPlayersUiState.value = UiState.Error(rosterPlayersResource.errorMessage)
                return@launch
            }

            tradeAwayPlayersViewData = buildPlayersViewData(rosterPlayersResource.data)

            _tradeAwayPlayersUiState.value = UiState.Success(tradeAwayPlayersViewData)
        }

    }

    /**
     * Runs the compare fetch on the IO dispatcher; fetchForFilter is passed through unchanged.
     */
    fun fetchComparePlayers(fetchForFilter: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchComparePlayers(this@TradeViewModel, fetchForFilter)
        }
    }

    /**
     * Moves the team filter's selection to the new index and republishes it before reloading the
     * trade-for roster.
     */
    fun updateSelectedTeam(selectedItem: FilterItem, selectedItemIndex: Int) {

        teamFilterViewData = teamFilterViewData?.copy(selectedFilterIndex = selectedItemIndex)
        _teamFilterUiState.value = UiState.Success(teamFilterViewData)

        val updatedTeamId = teamFilterViewData?.selectedTeamId
        // The other side's players and picks are cleared only when the team really changes;
        // picking the same team again keeps them, and the roster still reloads.
        if (tradeProposal.otherTeamId != updatedTeamId) {
            tradeProposal = tradeProposal.copy(
                otherTeamId = updatedTeamId,
                otherTeamPlayerIds = ArrayList(),
                otherTeamDraftPicks = ArrayList()
            )
        }

        fetchTradeForPlayers()
    }

    /**
     * Stores the new section and item indices, so the selected view and stats values change for
     * every later request.
     */
    fun updateSelectedView(selectedItem: FilterItem, selectedSectionIndex: Int, selectedItemIndex: Int,tradeStep: TradeStep)  {

        viewFilterViewData = viewFilterViewData?.copy(
            selectedSectionIndex = selectedSectionIndex,
            selectedItemIndex = selectedItemIndex
        )
        _viewFilterUiState.value = UiState.Success(viewFilterViewData)

        // Both rosters reload on every step because both requests read the view filter; the review
        // step also refreshes the compare rows.
        when(tradeStep) {
            TradeStep.TRADE_FOR,
            TradeStep.TRADE_AWAY -> {
                fetchTradeForPlayers()
                fetchTradeAwayPlayers()
            }
            TradeStep.REVIEW_TRADE -> {
                fetchTradeForPlayers()
                fetchTradeAwayPlayers()
                updateComparePlayers()
            }
        }
    }

    /**
     * Runs only for the review step, after the view filter changes.
     */
    private fun updateComparePlayers() {

        // Player, draft, header and divider rows are shown as empty placeholders until the compare
        // data is reloaded, so no row keeps data that belonged to the old view.
        val updatedItems = tradeReviewPlayersViewData?.rows?.map { item ->

            when (item) {
                is TradeViewItem.TradePlayerRow -> {
                    item.copy(visible = false)
                }
                is TradeViewItem.TradeDraftRow -> {
                    item.copy(visible = false)
                }
                is TradeViewItem.TradeSectionHeader -> {
                    item.copy(visible = false)
                }
                is TradeViewItem.TradeDivider -> {
                    item.copy(visible = false)
                }
                is TradeViewItem.TradeComment,
                is TradeViewItem.TradeSpacer,
                is TradeViewItem.ReviewPendingTradeComment,
                is TradeViewItem.TradeDraftItem,
                is TradeViewItem.TradeDraftHeader-> {
                    item
                }
            }
        } ?: emptyList()

        // isHidingItems marks the review rows as stale until fetchComparePlayers runs with
        // fetchForFilter set.
        tradeReviewPlayersViewData = tradeReviewPlayersViewData?.copy(
            rows = updatedItems,
            isHidingItems = true
        )

        // This publishes Success while the rows are still hidden, which also makes the send
        // button's enabled state be checked again.
        _tradeReviewPlayersUiState.value = UiState.Success(tradeReviewPlayersViewData)

        fetchComparePlayers(fetchForFilter = true)
    }

    /**
     * Encodes and submits the proposal, emitting Loading, then Error or Success, on
     * sendProposalUiState.
     */
    fun sendProposal() {
        viewModelScope.launch(Dispatchers.IO) {

            // Emitting Loading first turns on isButtonLoadingLiveData until a result is emitted.
            _sendProposalUiState.emit(UiState.Loading())

            val myProposedEntities = mutableListOf<String>()
            val otherProposedEntities = mutableListOf<String>()

            // Each entity is encoded as "id:fromTeamId:toTeamId"
            val myPlayerEntities = tradeProposal.myTeamPlayerIds.filterNotNull().map { playerId ->
                return@map "$playerId:${tradeProposal.myTeamId}:${tradeProposal.otherTeamId}"
            }
            myProposedEntities.addAll(myPlayerEntities)

            val otherPlayersEntities = tradeProposal.otherTeamPlayerIds.filterNotNull().map { playerId ->
                return@map "$playerId:${tradeProposal.otherTeamId}:${tradeProposal.myTeamId}"
            }
            // Players from both sides end up in one list, sent as the players field.
            myProposedEntities.addAll(otherPlayersEntities)

            val myDraftPickEntities = tradeProposal.myTeamDraftPicks.filterNotNull().map { pick ->
                return@map "${pick.pickId}:${tradeProposal.myTeamId}:${tradeProposal.otherTeamId}"
            }
            // Draft picks from both sides end up in the other list, sent as draft_picks, encoded
            // as "pickId:fromTeam:toTeam".
            otherProposedEntities.addAll(myDraftPickEntities)

            val otherDraftPickEntities = tradeProposal.otherTeamDraftPicks.filterNotNull().map { pick ->
                return@map "${pick.pickId}:${tradeProposal.otherTeamId}:${tradeProposal.myTeamId}"
            }
            otherProposedEntities.addAll(otherDraftPickEntities)

            val payload = SubmitTradeProposalPayload(
                team_to = tradeProposal.otherTeamId,
                team_from = tradeProposal.myTeamId,
                comment = tradeProposal.comment,
                players = myProposedEntities,
                draft_picks = otherProposedEntities
            )

            val request = SubmitTradeProposalRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                payload = payload.toJsonString()
            )

            // On error the Error state is emitted and the refresh notice below is skipped.
            val submitTradeResource = fetchNetworkResource { SendProposalResponse(this@TradeViewModel, request)() }
            if (submitTradeResource.hasError()) {
                _sendProposalUiState.emit(UiState.Error(submitTradeResource.errorMessage))
                return@launch
            }
            // Success is emitted only after this call returns, after the SubmitTrade refresh
            // action has been sent.
            RefreshManager.notifyOfActionAndWait(RefreshAction.SubmitTrade)
            _sendProposalUiState.emit(UiState.Success(application.getString(R.string.trade_proposal_sent)))
        }
    }

    /**
     * Marks rows chosen in the proposal as selected and counts them; for example, two chosen
     * players plus one chosen pick give a selectedCount of 3.
     */
    private fun updateTradeForSelections() {

        var count = 0
        val updatedItems = tradeForPlayersViewData?.rows?.map { item ->

            when (item) {
                is TradeViewItem.TradePlayerRow -> {
                    // The check is on the row's player id, so a row with a null id matches when a
                    // null was added to the list.
                    val isSelected = tradeProposal.otherTeamPlayerIds.contains(item.rosterPlayer.player?.id)

                    if (isSelected) {
                        count += 1
                    }

                    item.copy(rosterPlayer = item.rosterPlayer.copy(selectedForSwap = isSelected))
                }
                is TradeViewItem.TradeDraftItem-> {
                    // Picks are matched by pickId, not by object, so a pick object rebuilt from a
                    // fresh roster still matches.
                    val isSelected = tradeProposal.otherTeamDraftPicks.any { it?.pickId == item.pickId }

                    if (isSelected) {
                        count += 1
                    }

                    item.copy(isSelected = isSelected)
                }
                else -> {
                    item
                }
            }
        } ?: emptyList()

        // If nothing has loaded yet, the copy is null and Success carries null.
        tradeForPlayersViewData = tradeForPlayersViewData?.copy(
            rows = updatedItems,
            selectedCount = count
        )

        _tradeForPlayersUiState.value = UiState.Success(tradeForPlayersViewData)

    }

    /**
     * Adds the player's id to the partner side if it is absent and removes one copy if present,
     * changing the list in place, then refreshes the rows.
     */
    fun handleTradeForPlayerSelected(rosterPlayer: RosterTablePlayer) {
        if (tradeProposal.otherTeamPlayerIds.contains(rosterPlayer.player?.id)) {
            tradeProposal.otherTeamPlayerIds.remove(rosterPlayer.player?.id)
        } else {
            tradeProposal.otherTeamPlayerIds.add(rosterPlayer.player?.id)
        }

        updateTradeForSelections()
    }

    /**
     * Removes every entry with the same pickId, so duplicates go too; otherwise it adds this item
     * object as the pick.
     */
    fun handleTradeForDraftItemSelected(draftItem: TradeViewItem.TradeDraftItem) {
        val foundDraftPick = tradeProposal.otherTeamDraftPicks.filter { it?.pickId == draftItem.pickId }
        if (foundDraftPick.isNotEmpty()) {
            tradeProposal.otherTeamDraftPicks.removeAll(foundDraftPick)
        } else {
            tradeProposal.otherTeamDraftPicks.add(draftItem)
        }

        updateTradeForSelections()
    }

    /**
     * Same as the trade-for update but for the user's own list, checked against myTeamPlayerIds
     * and myTeamDraftPicks.
     */
    private fun updateTradeAwaySelections() {

        var count = 0
        val updatedItems = tradeAwayPlayersViewData?.rows?.map { item ->

            when (item) {
                is TradeViewItem.TradePlayerRow -> {
                    val isSelected = tradeProposal.myTeamPlayerIds.contains(item.rosterPlayer.player?.id)
                    if (isSelected) {
                        count += 1
                    }
                    item.copy(rosterPlayer = item.rosterPlayer.copy(selectedForSwap = isSelected))
                }
                is TradeViewItem.TradeDraftItem-> {
                    val isSelected =tradeProposal.myTeamDraftPicks.any { it?.pickId == item.pickId }

                    if (isSelected) {
                        count += 1
                    }

                    item.copy(isSelected = isSelected)
                }

                else -> {
                    item
                }
            }
        } ?: emptyList()

        tradeAwayPlayersViewData = tradeAwayPlayersViewData?.copy(
            rows = updatedItems,
            selectedCount = count
        )

        _tradeAwayPlayersUiState.value = UiState.Success(tradeAwayPlayersViewData)
    }

    /**
     * Toggles the player on the user's side, changing myTeamPlayerIds in place.
     */
    fun handleTradeAwayPlayerSelected(rosterPlayer: RosterTablePlayer) {
        if (tradeProposal.myTeamPlayerIds.contains(rosterPlayer.player?.id)) {
            tradeProposal.myTeamPlayerIds.remove(rosterPlayer.player?.id)
        } else {
            tradeProposal.myTeamPlayerIds.add(rosterPlayer.player?.id)
        }

        updateTradeAwaySelections()
    }

    /**
     * Toggles a pick on the user's side by pickId, the same way as the partner side.
     */
    fun handleTradeAwayDraftItemSelected(draftItem: TradeViewItem.TradeDraftItem) {
        val foundDraftPick = tradeProposal.myTeamDraftPicks.filter { it?.pickId == draftItem.pickId }
        if (foundDraftPick.isNotEmpty()) {
            tradeProposal.myTeamDraftPicks.removeAll(foundDraftPick)
        } else {
            tradeProposal.myTeamDraftPicks.add(draftItem)
        }

        updateTradeAwaySelections()
    }

    /**
     * Only stores the text; review rows pick it up when saveTradeViewData runs.
     */
    fun updateComments(newText: String?) {
        tradeProposal = tradeProposal.copy(
            comment = newText
        )
    }

    /**
     * Copies the current comment into the review data as initialComment and republishes it.
     */
    fun saveTradeViewData() {
        tradeReviewPlayersViewData = tradeReviewPlayersViewData?.copy(
            initialComment = tradeProposal.comment
        )
        _tradeReviewPlayersUiState.value = UiState.Success(tradeReviewPlayersViewData)
    }

    /**
     * The review button sends the proposal directly.
     */
    fun onReviewTradeButtonClick() {
        sendProposal()
    }

    fun hideTradeCloseConfirmationDialog() {
        _showTradeCloseConfirmation.value = false
    }

    /**
     * The send button's enabled flag uses this; the check runs only when the review flow emits,
     * not when a selection changes.
     */
    private fun tradeProposalIncludesPlayersOrPicks(): Boolean {
        return tradeProposalIncludesPlayers() ||
            tradeProposal.myTeamDraftPicks.isNotEmpty() || tradeProposal.otherTeamDraftPicks.isNotEmpty()
    }

    /**
     * True when either side has at least one player id, including a null id that was added.
     */
    fun tradeProposalIncludesPlayers(): Boolean {
        return tradeProposal.myTeamPlayerIds.isNotEmpty() || tradeProposal.otherTeamPlayerIds.isNotEmpty()
    }
}
