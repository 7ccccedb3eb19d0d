/*
 * Drives a fantasy roster add/drop flow, from choosing a player to drop through reviewing and
 * submitting the transaction. Construction reads the navigation arguments into an AddDropProposal
 * and starts a chain of calls: the view filters load first, then the selectable players, then the
 * waiver order only when the added player is on waivers. User actions such as choosing a drop
 * player, entering a bid or changing the view filter rewrite the proposal and push fresh view data
 * into the StateFlows the screens observe. Submission turns the proposal into a new or edited
 * transaction and reports the outcome once through a SharedFlow event.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.AddDropEffectiveMessageRequest
import com.renvivex.sports.fantasy.repository.roster.AddDropPlayersRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.RosterViewsRequest
import com.renvivex.sports.fantasy.repository.roster.SubmitAddDropRequest
import com.renvivex.sports.fantasy.repository.roster.WaiverOrderRequest
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.roster.Roster
import com.renvivex.sports.fantasy.ui.roster.RosterManager
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.ui.tradeflow.ViewFilterViewData
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.filters.FilterItem
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddDropViewModel @Inject constructor(
    internal val application: Application,
    internal val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    private val state: SavedStateHandle
) : ViewModel() {

    /**
     * Each screen section has a private MutableStateFlow paired with a read-only StateFlow. Each
     * starts in Reset until its first fetch, and this class alone writes to it.
     */
    private val _viewFilterUiState = MutableStateFlow<UiState<ViewFilterViewData>>(UiState.Reset())
    val viewFilterUiState: StateFlow<UiState<ViewFilterViewData>> = _viewFilterUiState

    private val _waiverRankUiState = MutableStateFlow<UiState<WaiverRankViewData>>(UiState.Reset())
    val waiverRankUiState: StateFlow<UiState<WaiverRankViewData>> = _waiverRankUiState

    private val _addDropPlayersUiState = MutableStateFlow<UiState<AddDropPlayersViewData>>(UiState.Reset())
    val addDropPlayersUiState: StateFlow<UiState<AddDropPlayersViewData>> = _addDropPlayersUiState

    /**
     * Internal rather than private, so code outside this class can publish review rows here, as
     * updateReviewPlayers does with the cached addDropReviewViewData.
     */
    internal val _addDropReviewPlayersUiState =
        MutableStateFlow<UiState<AddDropPlayersViewData>>(UiState.Reset())
    val addDropReviewPlayersUiState: StateFlow<UiState<AddDropPlayersViewData>> = _addDropReviewPlayersUiState

    private val _transactionMessageUiState =
        MutableStateFlow<UiState<TransactionMessageViewData>>(UiState.Reset())
    val transactionMessageUiState: StateFlow<UiState<TransactionMessageViewData>> = _transactionMessageUiState

    /**
     * True from the start of submitAddDropTransaction until its result is handled, on both the
     * success and error paths.
     */
    private var _submitAddDropInProgress = MutableStateFlow(false)
    val submitAddDropInProgress: StateFlow<Boolean> = _submitAddDropInProgress

    private var _selectAddDropTitle = MutableStateFlow("")
    val selectAddDropTitle: StateFlow<String> = _selectAddDropTitle

    internal var _addDropSubTitle = MutableStateFlow("")
    val addDropSubTitle: StateFlow<String> = _addDropSubTitle

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take each event, and
     * an event emitted with no collector is lost rather than delivered later.
     */
    private val _addDropEvents = MutableSharedFlow<UiState<String>>()
    val addDropEvents: SharedFlow<UiState<String>> = _addDropEvents

    /**
     * Cached view data that the fetch and update methods copy and rewrite. Each copy is then
     * republished through its matching UiState flow.
     */
    internal var viewFilterViewData: ViewFilterViewData? = null

    private var waiverRankViewData: WaiverRankViewData? = null

    private var addDropSelectViewData: AddDropPlayersViewData? = null

    internal var addDropReviewViewData: AddDropPlayersViewData? = null

    private var transactionMessageViewData: TransactionMessageViewData? = null

    /**
     * Taken from the players response. While true, canMoveToInjured and canMoveToMinors return
     * false whatever the roster rules allow.
     */
    private var ownerLineupsDisabled: Boolean = false

    /**
     * Holds every choice made so far in the flow: the players, the drop type, the bid and the edit
     * target. Each handler replaces it with a copy, and the button label and the submit payload
     * are read from it.
     */
    internal var addDropProposal: AddDropProposal = AddDropProposal(teamId = fantasyTeam?.teamId)

    /**
     * Set from the league's add/drop policy each time the players are fetched. It stays false
     * until the first fetch succeeds.
     */
    internal var isFab = false

    var resetScrollForSelectionScreen = false

    /**
     * Null until the players response arrives. Until then both eligibility checks return false.
     */
    var rosterManager: RosterManager? = null

    /**
     * Reads the navigation arguments for the select screen, so the screen's title and the starting
     * proposal come from the saved state.
     */
    init {
        val navArgs =
            AddDropSelectFragmentArgs.fromSavedStateHandle(
                state
            )
        // A non-null transactionId means an existing transaction is being edited, and isWaivers
        // then picks the waiver edit title. Any other case gets the plain selection title.
        _selectAddDropTitle.value = when {
            navArgs.transactionId != null -> {
                if (navArgs.isWaivers) {
                    application.getString(R.string.add_drop_edit_waiver_title)
                } else {
                    application.getString(R.string.add_drop_edit_title)
                }
            }
            else -> {
                application.getString(R.string.add_drop_select_title)
            }
        }
        // Strips the dollar sign from the bid argument, so a bid of "$12" is stored as "12",
        // matching the plain number string that handleWaiverOfferAmountChanged writes later.
        addDropProposal = addDropProposal.copy(
            addPlayerId = navArgs.addPlayerId,
            dropPlayerId = navArgs.dropPlayerId,
            dropType = navArgs.dropType?.let { DropType.fromStringValue(it) },
            bid = navArgs.bid?.replace("$", ""),
            transactionId = navArgs.transactionId
        )
        // Every fetch in this class is started from here by construction, since the filter fetch
        // in turn starts the players fetch.
        fetchFilter()
    }

    private fun fetchFilter() {
        viewModelScope.launch(Dispatchers.IO) {
            _viewFilterUiState.value = UiState.Loading()
            val request = RosterViewsRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId
            )
            // The filter request only needs the sport and the league, taken from the injected
            // team, and either can be null if no team was injected.
            val responseHandler = fetchNetworkResource { repo.getRosterViews(request) }
            if (responseHandler.hasError()) {
                _viewFilterUiState.value = UiState.Error(responseHandler.errorMessage)
            } else {
                // Starts with the first item of the first section selected. The selected view,
                // stats type, stats period and timeframe sent to the players request are then read
                // from this data.
                viewFilterViewData = ViewFilterViewData.buildViewData(
                    fantasyTeam = fantasyTeam,
                    data = responseHandler.data,
                    selectedSectionIndex = 0,
                    selectedItemIndex = 0
                )
                _viewFilterUiState.value = UiState.Success(viewFilterViewData)
                // The players are fetched only after the filters succeed, because the request
                // reads its view and stats settings from viewFilterViewData. If the filter fetch
                // fails, the player list stays in Loading.
                fetchPlayersToSelect()
            }
        }
    }

    private fun fetchPlayersToSelect() {
        viewModelScope.launch(Dispatchers.IO) {
            _addDropPlayersUiState.value = UiState.Loading()
            // The add player id from the proposal goes into the request, so the response can flag
            // whether that player is locked or on waivers.
            val request = AddDropPlayersRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                teamId = fantasyTeam?.teamId,
                view = viewFilterViewData?.selectedView,
                stats_type = viewFilterViewData?.selectedStatsType,
                stats_period = viewFilterViewData?.selectedStatsPeriod,
                timeframe = viewFilterViewData?.selectedTimeframe,
                addPlayerId = addDropProposal.addPlayerId
            )
            val responseHandler = fetchNetworkResource { repo.getAddDropPlayers(request) }
            if (responseHandler.hasError()) {
                _addDropPlayersUiState.value = UiState.Error(responseHandler.errorMessage)
            } else {
                val playersList = Roster.fromRosterPlayersBody(responseHandler.data)
                rosterManager = RosterManager(responseHandler.data)
                ownerLineupsDisabled = responseHandler.data?.owner_lineups_disabled.parseBoolean()
                // A daily lineup is detected only when lineup_effective is exactly "daily". Any
                // other value, or a missing one, counts as not daily.
                val isDailyLineup = responseHandler.data?.players?.rules?.transactions?.lineup_effective == "daily"
                val nextGame =
                    responseHandler.data?.players?.show_next_game.parseBoolean()
                val columns = responseHandler.data?.players?.column_settings.orEmpty()
                val lineupPoint = responseHandler.data?.lineup_point
                val faabDeadlineDisplay = responseHandler.data?.players?.waiver_settings?.faab_deadline_display.orEmpty()
                // Both flags come from the same add_drop_policy value. needsCommishApproval goes
                // into the proposal, while isFab is kept on the view model.
                val needsCommishApproval = FantasyDataUtils.isCommishApprovePolicy(policy = responseHandler.data?.players?.rules?.transactions?.add_drop_policy?.valueAsString)
                isFab = FantasyDataUtils.isFabPolicy(policy = responseHandler.data?.players?.rules?.transactions?.add_drop_policy?.valueAsString)

                addDropSelectViewData = AddDropPlayersViewData.buildViewData(
                    context = application,
                    roster = playersList,
                    columnSettings = columns,
                    isDaily = isDailyLineup,
                    showNextGame = nextGame,
                    lineupPoint = lineupPoint,
                    dropPlayerId = addDropProposal.dropPlayerId,
                    dropType = addDropProposal.dropType
                )

                // The waiver order is fetched only when the added player is on waivers, so
                // waiverRankUiState stays in Reset for other players.
                addDropSelectViewData?.let {
                    if (it.addPlayerIsOnWaivers) {
                        fetchWaiverOrder()
                    }
                }

                _addDropPlayersUiState.value = UiState.Success(addDropSelectViewData)
                // An empty deadline gives an empty subtitle. Otherwise the deadline text is placed
                // into the formatted waiver-deadline string.
                _addDropSubTitle.value = when (faabDeadlineDisplay.isEmpty()) {
                    true -> faabDeadlineDisplay
                    false -> application.getString(R.string.add_drop_waiver_deadline, faabDeadlineDisplay)
                }
                // These two flags are written here so that fetchTransactionMessages can later
                // choose the submit label. If the messages are fetched before this runs, they see
                // the older values.
                addDropProposal = addDropProposal.copy(
                    needsCommishApproval = needsCommishApproval,
                    addPlayerIsLockedOrWaivers = (addDropSelectViewData?.addPlayerIsLocked == true) || (addDropSelectViewData?.addPlayerIsOnWaivers == true)
                )
            }
        }
    }

    /**
     * Sets no Loading state before the request, so waiverRankUiState goes straight from Reset to
     * Success or Error.
     */
    private fun fetchWaiverOrder() {
        viewModelScope.launch(Dispatchers.IO) {
            val request = WaiverOrderRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId
            )
            val responseHandler = fetchNetworkResource { repo.getWaiverOrder(request) }
            if (responseHandler.hasError()) {
                _waiverRankUiState.value = UiState.Error(responseHandler.errorMessage)
            } else {
                waiverRankViewData = WaiverRankViewData.buildViewData(
                    body = responseHandler.data,
                    fantasyTeam = fantasyTeam
                )
                _waiverRankUiState.value = UiState.Success(waiverRankViewData)
            }
        }
    }

    /**
     * Can skip the message refresh, as updateReviewPlayers does, so that a filter change reloads
     * only the player rows.
     */
    fun fetchReviewTransaction(
        updateTransactionMessages: Boolean = true,
        fetchForFilter: Boolean = false
    ) {
        if (updateTransactionMessages) {
            fetchTransactionMessages()
        }
        // Loads the players shown on the review screen
        viewModelScope.launch(Dispatchers.IO) {
            fetchReviewTransaction(this, fetchForFilter)
        }
    }

    /**
     * Builds the review screen's button label from the current proposal. Unlike the other fetches,
     * it publishes Success even when the request fails, and transactionInfo is then whatever data
     * the failed handler holds.
     */
    private fun fetchTransactionMessages() {
        viewModelScope.launch(Dispatchers.IO) {
            val request = AddDropEffectiveMessageRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                addPlayerId = addDropProposal.addPlayerId,
                dropPlayerId = addDropProposal.dropPlayerId
            )
            val responseHandler =
                fetchNetworkResource { repo.getAddDropEffectiveMessage(request) }
            // Order matters here. Any approval, lock or waiver flag wins first, so a locked add
            // player with a drop still gets the submit label. Otherwise, a missing drop player or
            // a non-DROP type gives the add-only label, and a real drop gives add-and-drop.
            val actionButtonTextId = when {
                addDropProposal.needsCommishApproval == true ||
                        addDropProposal.addPlayerIsLockedOrWaivers == true ||
                        addDropProposal.dropPlayerIsLockedOrWaivers == true -> {
                    R.string.add_drop_submit
                }
                addDropProposal.dropPlayerId == null || addDropProposal.dropType != DropType.DROP -> {
                    R.string.add_drop_add_player
                }
                else -> R.string.add_drop_add_and_drop
            }
            transactionMessageViewData = TransactionMessageViewData(
                transactionInfo = responseHandler.data, buttonLabel = actionButtonTextId
            )
            _transactionMessageUiState.value = UiState.Success(transactionMessageViewData)
        }
    }

    /**
     * Stores the new section and item indexes, then reloads the data for whichever step the user
     * is on. At the review step both the select list and the review rows are refreshed.
     */
    fun updateSelectedView(
        selectedItem: FilterItem,
        selectedSectionIndex: Int,
        selectedItemIndex: Int,
        addDropStep: AddDropStep
    ) {
        // If the filters never loaded, this copy yields null and the view filter state is
        // published as Success with null data.
        viewFilterViewData = viewFilterViewData?.copy(
            selectedSectionIndex = selectedSectionIndex,
            selectedItemIndex = selectedItemIndex
        )
        _viewFilterUiState.value = UiState.Success(viewFilterViewData)


        when (addDropStep) {
            AddDropStep.SELECTION -> {
                fetchPlayersToSelect()
            }
            AddDropStep.REVIEW -> {
                fetchPlayersToSelect()
                updateReviewPlayers()
            }
        }
    }

    /**
     * Until the refetch returns, player rows, section headers and dividers are shown as empty
     * placeholders. The refetch then replaces them without a Loading
     * state or a message refresh.
     */
    private fun updateReviewPlayers() {
        val updatedReviewRows = addDropReviewViewData?.rows?.map { addDropRow ->
            when (addDropRow) {
                is AddDropViewItem.AddDropPlayerRow -> {
                    addDropRow.copy(
                        visible = false
                    )
                }
                is AddDropViewItem.AddDropSectionHeader -> {
                    addDropRow.copy(visible = false)
                }
                is AddDropViewItem.AddDropDivider -> {
                    addDropRow.copy(visible = false)
                }
                is AddDropViewItem.AddDropInstructions,
                is AddDropViewItem.AddDropViewFilter,
                is AddDropViewItem.AddDropWaiverInput,
                is AddDropViewItem.AddDropWaiverCardTitle,
                is AddDropViewItem.AddDropLimitsCardTitle,
                is AddDropViewItem.AddDropSpacer -> {
                    addDropRow
                }
            }
        } ?: emptyList()
        addDropReviewViewData = addDropReviewViewData?.copy(
            rows = updatedReviewRows,
            isHidingItems = true
        )
        _addDropReviewPlayersUiState.value = UiState.Success(addDropReviewViewData)
        fetchReviewTransaction(updateTransactionMessages = false, fetchForFilter = true)
    }

    /**
     * Toggles the drop choice. DESELECT clears the drop player and its lock flag, and any other
     * type records the tapped player and whether that player is locked or on waivers. Every select
     * row is then rebuilt so that only the matching player is marked selectedForSwap.
     */
    fun handleDropPlayerSelected(
        rosterPlayer: RosterTablePlayer,
        dropType: DropType
    ) {
        // hasMadeASelection is true only if some loaded row's player id matches the new drop
        // player id. Every row is given the same dropType.
        var hasDropPlayer = false
        if (dropType == DropType.DESELECT) {
            addDropProposal = addDropProposal.copy(
                dropPlayerId = null,
                dropPlayerIsLockedOrWaivers = null,
                dropType = dropType
            )
        } else {
            addDropProposal = addDropProposal.copy(
                dropPlayerId = rosterPlayer.player?.id,
                dropPlayerIsLockedOrWaivers = rosterPlayer.player?.is_locked.parseBoolean() || rosterPlayer.player?.on_waivers.parseBoolean(),
                dropType = dropType
            )
        }
        // Rows that are not player rows pass through unchanged. If the select data was never
        // loaded, the result is an empty list on a null copy.
        val updatedSelectRows = addDropSelectViewData?.rows?.map { addDropRow ->
            when (addDropRow) {
                is AddDropViewItem.AddDropPlayerRow -> {
                    val isDropPlayer = addDropRow.rosterPlayer.player?.id == addDropProposal.dropPlayerId
                    if (isDropPlayer) {
                        hasDropPlayer = true
                    }
                    addDropRow.copy(
                        rosterPlayer = addDropRow.rosterPlayer.copy(selectedForSwap = isDropPlayer),
                        dropType = dropType
                    )
                }
                else -> addDropRow
            }
        } ?: emptyList()
        addDropSelectViewData = addDropSelectViewData?.copy(
            rows = updatedSelectRows,
            hasMadeASelection = hasDropPlayer
        )
        _addDropPlayersUiState.value = UiState.Success(addDropSelectViewData)
    }

    /**
     * Checks the bid against the bounds held in the review data. For example, with a minimum of 1
     * and a budget of 50, an offer of 0 or 51 disables the button, 50 keeps it enabled, and a
     * cleared field (null) disables it.
     */
    fun handleWaiverOfferAmountChanged(
        newOfferAmount: Int?
    ) {
        val fabRemainingBudget = addDropReviewViewData?.fabRemainingBudget
        val fabMinimumAmount = addDropReviewViewData?.fabMinimumAmount
        // If either bound is missing, the offer is never treated as out of range, so the button
        // stays enabled.
        val offerOutOfRange = if (fabRemainingBudget != null && fabMinimumAmount != null) {
            when {
                newOfferAmount == null -> true
                newOfferAmount in fabMinimumAmount..fabRemainingBudget -> false
                else -> true
            }
        } else false

        transactionMessageViewData = transactionMessageViewData?.copy(
            isButtonDisabled = offerOutOfRange
        )

        // The bid is stored even when it is out of range. Only the disabled button keeps it from
        // being submitted.
        addDropProposal = addDropProposal.copy(
            bid = newOfferAmount?.toString()
        )

        _transactionMessageUiState.value = UiState.Success(transactionMessageViewData)
    }

    /**
     * Builds the payload from the proposal and picks one of two endpoints: an update when a
     * transactionId exists, and a new submission otherwise.
     */
    fun submitAddDropTransaction() {
        viewModelScope.launch(Dispatchers.IO) {
            _submitAddDropInProgress.emit(true)
            // Maps the drop type to the action string the server expects. Both injured types share
            // "ir", and DESELECT or no drop type sends no action.
            val action: String? = when (addDropProposal.dropType) {
                DropType.DROP -> "drop"
                DropType.MOVE_TO_IR, DropType.MOVE_TO_IL -> "ir"
                DropType.MOVE_TO_MINORS -> "ml"
                else -> null
            }
            val isEditTransaction = addDropProposal.transactionId != null
            val updatedPayload = if (isEditTransaction) {
                // When editing a transaction with no drop action but with a bid, the action
                // becomes "update_bid". For example, a waiver edit with bid "5" and no drop type
                // sends action "update_bid".
                val actionOrBid = if (action == null && addDropProposal.bid != null) {
                    "update_bid"
                } else {
                    action
                }
                UpdateAddDropPayload(
                    add_player_id = addDropProposal.addPlayerId,
                    drop_player_id = addDropProposal.dropPlayerId,
                    action = actionOrBid,
                    bid_amount = addDropProposal.bid,
                    id = addDropProposal.transactionId
                ).toJsonString()
            } else {
                SubmitAddDropPayload(
                    add_player_id = addDropProposal.addPlayerId,
                    drop_player_id = addDropProposal.dropPlayerId,
                    action = action,
                    faab_bid_amount = addDropProposal.bid
                ).toJsonString()
            }
            val request = SubmitAddDropRequest(
                sport = fantasyTeam?.sport,
                leagueId = fantasyTeam?.leagueId,
                payload = updatedPayload
            )
            val responseHandler = fetchNetworkResource {
                if (isEditTransaction) {
                    repo.updateAddDrop(request)
                } else {
                    repo.submitAddDrop(request)
                }
            }
            // On failure the progress flag is cleared before the error event is emitted. On
            // success it is cleared only after the success event.
            if (responseHandler.hasError()) {
                _submitAddDropInProgress.value = false
                _addDropEvents.emit(UiState.Error(responseHandler.errorMessage))
            } else {
                // HTTP 204 means the move went straight onto the roster. A body whose add_drop
                // state is "approve" or "bid" selects the commissioner message, and any other body
                // selects the waiver message.
                val messageId = when {
                    responseHandler.statusCode == HttpURLConnection.HTTP_NO_CONTENT -> {
                        R.string.add_drop_submitted_to_roster
                    }
                    responseHandler.data?.add_drop?.state?.let { it == "approve" || it == "bid" } == true -> {
                        R.string.add_drop_submitted_to_commish
                    }
                    else -> {
                        R.string.add_drop_submitted_to_waivers
                    }
                }
                val submitAddDropReturnsBody = responseHandler.statusCode != HttpURLConnection.HTTP_NO_CONTENT
                // Called before the success event is emitted, and passes whether the server sent a
                // body with the response.
                RefreshManager.notifyOfActionAndWait(
                    RefreshAction.SubmitAddDrop(
                        submitAddDropReturnsBody
                    )
                )
                _addDropEvents.emit(UiState.Success(application.getString(messageId)))
                _submitAddDropInProgress.value = false
            }
        }
    }

    /**
     * Both eligibility checks need the players response loaded and owner lineups not disabled.
     * They then defer to the RosterManager rules.
     */
    fun canMoveToInjured(rosterPlayer: RosterTablePlayer): Boolean {
        return ownerLineupsDisabled.not() && rosterManager?.isPlayerEligibleForInjuredStatus(rosterPlayer) == true
    }

    fun canMoveToMinors(rosterPlayer: RosterTablePlayer): Boolean {
        return ownerLineupsDisabled.not() && rosterManager?.isPlayerEligibleForMinorsStatus(rosterPlayer) == true
    }

    /**
     * Gives the drop type a tap should apply: tapping the player already chosen to drop deselects
     * them, and tapping anyone else selects a drop.
     */
    fun dropPlayerSelectionType(rosterPlayer: RosterTablePlayer): DropType {
        return if (addDropProposal.dropPlayerId == rosterPlayer.player?.id) {
            DropType.DESELECT
        } else {
            DropType.DROP
        }
    }

    /**
     * Matches the sport string exactly, so any other spelling or case returns false.
     */
    fun isLeagueBaseball(): Boolean {
        return fantasyTeam?.sport == "baseball"
    }
}
