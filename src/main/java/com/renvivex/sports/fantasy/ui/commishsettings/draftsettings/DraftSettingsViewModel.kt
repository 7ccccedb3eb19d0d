/*
 * Loads, edits and saves a league's draft settings and draft order, and exposes display text for a
 * settings screen. On creation it fetches the draft-management settings and then the draft order
 * from the repository. From these it builds a server baseline, a per-format map of working
 * settings and editable order copies, and it publishes the results through three StateFlows. UI
 * calls such as selectDraftFormat, updateDraftSettingsState, moveDraftOrderTeam and
 * setGenerateNewDraftOrder change the working copies and recompute dirtiness against the baseline.
 * save sends only the changed parts, the order first and then the settings, and rebuilds every
 * baseline from the responses. draftSettingsState always resolves through currentFormat, so
 * currentFormat must be set before the map is built or read, and draftOrderTeams must be filled
 * before the order list items are built.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagement
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.data.draftmanagement.DraftOrder
import com.renvivex.sports.fantasy.data.draftmanagement.DraftOrderBody
import com.renvivex.sports.fantasy.data.draftmanagement.PossibleValue
import com.renvivex.sports.fantasy.data.draftmanagement.ValueNode
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftOrderRequest
import com.renvivex.sports.fantasy.repository.DraftsSettingsRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every request takes its sport and leagueId from fantasyTeam, so a null team sends null fields.
 * The SavedStateHandle supplies the navigation arguments that are read in init.
 */
class DraftSettingsViewModel @Inject constructor(
    private val application: Application,
    internal val repo: FantasyRepository,
    val fantasyTeam: FantasyTeam?,
    private val state: SavedStateHandle,
    val fantasySharedPref: FantasySharedPref
) : ViewModel() {

    /**
     * Holds the working settings for the format in currentFormat. The getter reads only
     * draftSettingsStates, so it is null until the map is built and it changes whenever
     * currentFormat changes. The setter writes into the map entry for currentFormat, and assigning
     * has no visible effect while the map is null.
     */
    var draftSettingsState: DraftSettingsState? = null
        get() = draftSettingsStates?.get(currentFormat)
        set(value) {
            draftSettingsStates?.put(currentFormat, value)
            field = value
        }

    /**
     * Holds the draft order the UI edits. It is compared with initialDraftOrderState for overall
     * dirtiness and with tempDraftOrder for picks dirtiness.
     */
    var draftOrderState: DraftOrderState? = null

    /**
     * Holds one working DraftSettingsState per draft type key, built by
     * buildDraftSettingStateWithDefaults. Edits to one format stay in its entry when the user
     * switches to another format and back.
     */
    private var draftSettingsStates: MutableMap<String, DraftSettingsState?>? = null
    /**
     * Baseline built only from server current values after each load or save. isDraftSettingsDirty
     * compares payloads against it, and resetAll takes initialFormat from its type.
     */
    var initialDraftSettingsState: DraftSettingsState? = null
    var initialDraftOrderState: DraftOrderState? = null

    /**
     * Holds the order approval as last loaded, saved or reset. This differs from the editable
     * draft_order_approved inside draftOrderState, and getDisplayTextForOrderSource gates on this
     * field.
     */
    var isDraftOrderSet: Boolean = false

    /**
     * Checkpoint of the draft order, set after each load, save or reset and by setTempDraftOrder.
     * isDraftOrderPicksDirty compares against it and resetDraftOrderPicks restores from it.
     */
    private var tempDraftOrder: DraftOrderState? = null

    /**
     * Holds the loaded server bodies. Besides the screen, getTimePerPickPossibleValues, the
     * possible-value getters and resetAll read draftManagement from here.
     */
    private val _draftSettingsUiState =
        MutableStateFlow(DraftSettingsUiState())
    val draftSettingsUiState: StateFlow<DraftSettingsUiState> =
        _draftSettingsUiState

    /**
     * Holds the list items for the draft order screen, rebuilt after a load, after a save and on
     * every updateDraftOrderState.
     */
    private val _draftOrderUiState =
        MutableStateFlow(DraftOrderUiState())
    val draftOrderUiState: StateFlow<DraftOrderUiState> =
        _draftOrderUiState

    /**
     * Holds the save progress, the save result and the screen-wide dirty flag that each edit
     * method republishes.
     */
    private val _saveDraftSettingsUiState =
        MutableStateFlow(SaveDraftSettingsUiState())
    val saveDraftSettingsUiState: StateFlow<SaveDraftSettingsUiState> =
        _saveDraftSettingsUiState

    /**
     * Set to true only when the loaded current_draft_status equals DRAFT_STATUS_NOT_STARTED, and
     * refreshed after each load and save.
     */
    var canEdit: Boolean = false
        private set

    //to keep track of the current selected item when user change the radio selection
    var currentFormat = DRAFT_TYPE_NONE
        private set
    /**
     * Holds the format from the server baseline; resetAll returns currentFormat to it.
     */
    var initialFormat = DRAFT_TYPE_NONE
        private set

    /**
     * This flow has no replay, so an event emitted while nothing is collecting is dropped and is
     * not delivered later.
     */
    private val _draftSettingsUpdateEvents = MutableSharedFlow<DraftSettingsUpdateEvent>()
    val draftSettingsUpdateEvents: SharedFlow<DraftSettingsUpdateEvent> = _draftSettingsUpdateEvents

    fun notifyDraftOrderUpdated() {
        viewModelScope.launch {
            _draftSettingsUpdateEvents.emit(DraftSettingsUpdateEvent.DraftOrderChanged)
        }
    }

    /**
     * Requests run one after the other, and the order is fetched only if the settings fetch
     * succeeded. On either failure the error is posted and no baseline or working state is built.
     */
    private fun requestDraftSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both UI states show loading and drop their old data before the requests start.
            _draftSettingsUiState.value =
                _draftSettingsUiState.value.copy(loading = true, draftSettingsData = null)
            _draftOrderUiState.value = _draftOrderUiState.value.copy(
                loading = true,
                draftOrderItems = null
            )

            // Both requests use the same sport and league. The third argument, which carries the
            // payload in save, is null here.
            val draftSettingsRequest = DraftsSettingsRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                null
            )
            val draftOrderRequest = DraftOrderRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                null
            )

            val draftSettingsResponse = fetchNetworkResource {
                fetchDraftManagementResponse(this@DraftSettingsViewModel, draftSettingsRequest)
            }

            // A settings failure updates only the settings UI state; the order UI state stays as
            // set above.
            if (draftSettingsResponse.hasError()) {

                _draftSettingsUiState.value = _draftSettingsUiState.value.copy(
                    draftSettingsData = DataOrError(
                        null, draftSettingsResponse.exception,
                        draftSettingsResponse.fantasyApiError, draftSettingsResponse.statusCode
                    )
                )
                return@launch
            }

            val draftOrderResponse = fetchNetworkResource {
                fetchDraftOrderResponse(this@DraftSettingsViewModel, draftOrderRequest)
            }

            // An order failure is reported on both the settings flow and the order flow.
            if (draftOrderResponse.hasError()) {
                _draftSettingsUiState.value = _draftSettingsUiState.value.copy(
                    draftSettingsData = DataOrError(
                        null, draftOrderResponse.exception,
                        draftOrderResponse.fantasyApiError, draftOrderResponse.statusCode
                    )
                )
                _draftOrderUiState.value = _draftOrderUiState.value.copy(
                    draftOrderItems = DataOrError(
                        null, draftOrderResponse.exception,
                        draftOrderResponse.fantasyApiError, draftOrderResponse.statusCode
                    )
                )
                return@launch
            }

            // Wraps both bodies with a fixed 200 status. Its draftManagement later supplies
            // possible values and the data that resetAll rebuilds from.
            val orderBodyData = DataOrError(
                DraftSettingsData(
                    draftSettingsResponse.data?.draft_management,
                    draftOrderResponse.data?.draft_order,
                ), null, null, 200,
            )

            initialDraftSettingsState =
                buildDraftSettingsInitialState(draftSettingsResponse.data?.draft_management)

            // Approval comes from the settings response and is true only for the exact string "1".
            initialDraftOrderState = buildDraftOrderState(
                draftOrderResponse.data?.draft_order,
                draftSettingsResponse.data?.draft_management?.draft_order_approved?.current_value == "1"
            )

            // Records the loaded approval separately, because draftOrderState's own flag can
            // change through edits.
            isDraftOrderSet = initialDraftOrderState?.draft_order_approved ?: false

            // Each copy gets its own picks list, so edits to draftOrderState's list never change
            // the baseline or checkpoint lists.
            tempDraftOrder = initialDraftOrderState?.copy(
                picks = initialDraftOrderState?.picks?.toMutableList() ?: mutableListOf()
            )

            draftOrderState = initialDraftOrderState?.copy(
                picks = initialDraftOrderState?.picks?.toMutableList() ?: mutableListOf()
            )

            canEdit =
                draftSettingsResponse.data?.draft_management?.current_draft_status == DRAFT_STATUS_NOT_STARTED

            initialFormat = initialDraftSettingsState?.type ?: DRAFT_TYPE_NONE
            // currentFormat must be set before the map below is built, because getValueOrDefault
            // keeps server current values only for the format equal to currentFormat.
            currentFormat = initialFormat

            draftSettingsStates =
                buildDraftSettingStateWithDefaults(draftSettingsResponse.data?.draft_management)

            _draftSettingsUiState.value =
                _draftSettingsUiState.value.copy(
                    loading = false,
                    draftSettingsData = orderBodyData
                )

            // Teams must be gathered before buildDraftOrderItems, which looks items up in
            // draftOrderTeams. Both run on the main thread, so draftOrderTeams and
            // draftOrderTeamsRange are changed there.
            withContext(Dispatchers.Main) { initDraftOrderTeams(orderBodyData.data?.draftOrder) }

            _draftOrderUiState.value = _draftOrderUiState.value.copy(
                draftOrderItems = DataOrError(
                    withContext(Dispatchers.Main) { buildDraftOrderItems() },
                    null, null, 200
                ),
                loading = false
            )
        }
    }

    /**
     * Returns at once when isDirty() is false. Otherwise it sends the order and then the settings,
     * and only the parts that differ from their baselines. It then rebuilds all state from the
     * responses, falling back to data already held, and notifies RefreshManager.
     */
    fun save() {
        if (!this.isDirty())
            return

        viewModelScope.launch(Dispatchers.IO) {
            _saveDraftSettingsUiState.value = _saveDraftSettingsUiState.value.copy(
                loading = true,
                draftSettingsSaved = null
            )

            val sport = fantasyTeam?.sport
            val leagueId = fantasyTeam?.leagueId

            // if we only change the draft order and draft order is not approved yet, we update the state
            // as if we saved the draft settings
            var saveDraftOrderResponse: DataOrError<DraftOrderBody>? = null
            if (isDraftOrderDirty()) {
                val draftOrderPayload = draftOrderState?.toPayload()

                val draftOrderRequest = DraftOrderRequest(
                    sport,
                    leagueId,
                    draftOrderPayload
                )

                saveDraftOrderResponse = fetchNetworkResource {
                    submitDraftOrderResponse(this@DraftSettingsViewModel, draftOrderRequest)
                }

                // On an order failure, the error is attached to the settings UI state while its
                // data is kept, and the settings are not sent.
                if (saveDraftOrderResponse.hasError()) {
                    _saveDraftSettingsUiState.value = _saveDraftSettingsUiState.value.copy(
                        loading = false
                    )
                    _draftSettingsUiState.value = _draftSettingsUiState.value.copy(
                        draftSettingsData = DataOrError(
                            _draftSettingsUiState.value.draftSettingsData?.data, saveDraftOrderResponse.exception,
                            saveDraftOrderResponse.fantasyApiError, saveDraftOrderResponse.statusCode
                        )
                    )
                    return@launch
                }
            }

            var saveDraftSettingsResponse: DataOrError<DraftManagementBody>? = null
            if (isDraftSettingsDirty()) {
                val draftSettingsPayload = draftSettingsState?.toPayload()
                val draftSettingsSaveRequest = DraftsSettingsRequest(
                    sport,
                    leagueId, draftSettingsPayload
                )

                saveDraftSettingsResponse = fetchNetworkResource {
                    submitDraftSettingsResponse(this@DraftSettingsViewModel, draftSettingsSaveRequest)
                }

                // On a settings failure, the error goes into the save result and the baselines are
                // untouched, so the edits still count as dirty. If the order was already sent, it
                // stays sent.
                if (saveDraftSettingsResponse.hasError()) {
                    _saveDraftSettingsUiState.value = _saveDraftSettingsUiState.value.copy(
                        draftSettingsSaved = DataOrError(
                            null, saveDraftSettingsResponse.exception,
                            saveDraftSettingsResponse.fantasyApiError, saveDraftSettingsResponse.statusCode
                        )
                    )
                    return@launch
                }
            }

            // When only the order was sent and it succeeded, the held settings data is changed in
            // place to mark the order approved. The baseline built below then gets approval "1"
            // without a settings response.
            if (saveDraftSettingsResponse == null && saveDraftOrderResponse?.isSuccessful() == true)
                _draftSettingsUiState.value.draftSettingsData?.data?.draftManagement?.draft_order_approved?.current_value =
                    "1"

            // Each part prefers the fresh response body and otherwise keeps what the settings UI
            // state already holds. For example, an order-only save keeps the old draft_management.
            val finalOrderBodyData = DataOrError(
                DraftSettingsData(
                    saveDraftSettingsResponse?.data?.draft_management
                        ?: _draftSettingsUiState.value.draftSettingsData?.data?.draftManagement,
                    saveDraftOrderResponse?.data?.draft_order
                        ?: _draftSettingsUiState.value.draftSettingsData?.data?.draftOrder,
                ), null, null, 200
            )

            // Repeats the rebuild done after a load, with the same ordering needs: currentFormat
            // before the map, and teams before items.
            initialDraftSettingsState =
                buildDraftSettingsInitialState(finalOrderBodyData.data?.draftManagement)

            initialDraftOrderState = buildDraftOrderState(
                finalOrderBodyData.data?.draftOrder,
                finalOrderBodyData.data?.draftManagement?.draft_order_approved?.current_value == "1"
            )

            isDraftOrderSet = initialDraftOrderState?.draft_order_approved ?: false

            tempDraftOrder = initialDraftOrderState?.copy(
                picks = initialDraftOrderState?.picks?.toMutableList() ?: mutableListOf()
            )

            draftOrderState = initialDraftOrderState?.copy(
                picks = initialDraftOrderState?.picks?.toMutableList() ?: mutableListOf()
            )

            canEdit =
                finalOrderBodyData.data?.draftManagement?.current_draft_status == DRAFT_STATUS_NOT_STARTED

            initialFormat = initialDraftSettingsState?.type ?: DRAFT_TYPE_NONE
            currentFormat = initialFormat

            draftSettingsStates =
                buildDraftSettingStateWithDefaults(finalOrderBodyData.data?.draftManagement)

            withContext(Dispatchers.Main) { initDraftOrderTeams(finalOrderBodyData.data?.draftOrder) }

            // Publishes success with isDirty false, since the baselines now equal the saved state.
            _saveDraftSettingsUiState.value = _saveDraftSettingsUiState.value.copy(
                loading = false,
                draftSettingsSaved = DataOrError(true, null, null, 200),
                isDirty = false
            )

            _draftSettingsUiState.value =
                _draftSettingsUiState.value.copy(
                    loading = false,
                    draftSettingsData = finalOrderBodyData
                )

            RefreshManager.notifyOfActionAndWait(RefreshAction.DraftSettingsChanged)

            //rebuild the draft order items with updated content
            _draftOrderUiState.value = _draftOrderUiState.value.copy(
                draftOrderItems = DataOrError(
                    withContext(Dispatchers.Main) { buildDraftOrderItems() },
                    null, null, 200
                ),
                loading = false,
                isDirty = false
            )
        }
    }

    /**
     * Clears the save result and the loading flag; isDirty is left as it is.
     */
    fun clearSave() {
        _saveDraftSettingsUiState.value = _saveDraftSettingsUiState.value.copy(
            loading = false,
            draftSettingsSaved = null
        )
    }

    /**
     * Returns null for a null body. Values come from current_value only, with no defaults, and the
     * boolean fields go through parseBoolean. Arguments are passed by position, so their order
     * must follow DraftSettingsState's constructor.
     */
    private fun buildDraftSettingsInitialState(draftManagement: DraftManagement?): DraftSettingsState? {
        if (draftManagement == null)
            return null

        val type = draftManagement.type?.current_value

        val rounds = draftManagement.num_rounds?.current_value

        val date = draftManagement.draft_date?.current_value

        val useRobot = FantasyDataUtils.parseBoolean(draftManagement.use_robot?.current_value)

        val time = draftManagement.draft_time?.current_value

        val name = draftManagement.draft_name?.current_value

        val schedule = FantasyDataUtils.parseBoolean(draftManagement.scheduled?.current_value)

        val timePerPickLive = draftManagement.time_per_pick_live_draft?.current_value

        val timePerPickExtended = draftManagement.time_per_pick_extended_draft?.current_value

        val timePerPickAuction =
            draftManagement.time_per_pick_auction_reserve_draft?.current_value

        val timerStart = draftManagement.robot_timer_start?.current_value

        val timerEnd = draftManagement.robot_timer_end?.current_value

        val email = FantasyDataUtils.parseBoolean(draftManagement.pick_notification_email?.current_value)

        val player = draftManagement.who_to_bid_on?.current_value

        val budget = draftManagement.salary_cap?.current_value

        val bidTime = draftManagement.bid_time_limit?.current_value

        val nomination = draftManagement.nomination_time_limit?.current_value

        val resultEnter = draftManagement.roster_input_method?.current_value

        val includeReserve =
            FantasyDataUtils.parseBoolean(draftManagement.auction_reserve_draft?.current_value)

        val numberOfReserveRound =
            draftManagement.auction_reserve_draft_rounds?.current_value

        return DraftSettingsState(
            useRobot, timePerPickExtended,
            timePerPickLive, timePerPickAuction, date, email, time,
            timerStart, schedule, timerEnd, rounds, type, name,
            budget, player, bidTime, nomination, resultEnter,
            includeReserve, numberOfReserveRound
        )
    }

    /**
     * Returns null for a null body, and otherwise one entry per draft type with type set to that
     * key. With currentFormat "extended", the "extended" entry takes each node's current value.
     * Every other entry takes default_value, or current_value when no default exists.
     */
    private fun buildDraftSettingStateWithDefaults(data: DraftManagement?): MutableMap<String, DraftSettingsState?>? {
        if (data == null)
            return null

        //use the default value if there is no current value
        //buildDraftSetting doesn't handle default values
        val draftTypes = listOf(
            DRAFT_TYPE_ONLINE,
            DRAFT_TYPE_EXTENDED,
            DRAFT_TYPE_SALARY_CAP,
            DRAFT_TYPE_AUTO,
            DRAFT_TYPE_OFFLINE,
            DRAFT_TYPE_NONE,
            DRAFT_TYPE_SKIP,
        )

        val draftSettingsStates = mutableMapOf<String, DraftSettingsState?>()

        draftTypes.forEach {
            draftSettingsStates[it] = DraftSettingsState(
                use_robot = FantasyDataUtils.parseBoolean(
                    data.use_robot?.getValueOrDefault(
                        it
                    )
                ),
                time_per_pick_extended_draft = data.time_per_pick_extended_draft?.getValueOrDefault(
                    it
                ),
                time_per_pick_live_draft = data.time_per_pick_live_draft?.getValueOrDefault(
                    it
                ),
                time_per_pick_auction_reserve_draft = data.time_per_pick_auction_reserve_draft?.getValueOrDefault(
                    it
                ),
                draft_date = data.draft_date?.getValueOrDefault(it),
                pick_notification_email = FantasyDataUtils.parseBoolean(
                    data.pick_notification_email?.getValueOrDefault(
                        it
                    )
                ),
                draft_time = data.draft_time?.getValueOrDefault(it),
                robot_timer_start = data.robot_timer_start?.getValueOrDefault(
                    it
                ),
                scheduled = FantasyDataUtils.parseBoolean(
                    data.scheduled?.getValueOrDefault(
                        it
                    )
                ),
                robot_timer_end = data.robot_timer_end?.getValueOrDefault(
                    it
                ),
                num_rounds = data.num_rounds?.getValueOrDefault(
                    it
                ),
                type = it,
                draft_name = data.draft_name?.getValueOrDefault(it),
                salary_cap = data.salary_cap?.getValueOrDefault(
                    it
                ),
                who_to_bid_on = data.who_to_bid_on?.getValueOrDefault(it),
                bid_time_limit = data.bid_time_limit?.getValueOrDefault(
                    it
                ),
                nomination_time_limit = data.nomination_time_limit?.getValueOrDefault(
                    it
                ),
                roster_input_method = data.roster_input_method?.getValueOrDefault(
                    it
                ),
                auction_reserve_draft = FantasyDataUtils.parseBoolean(
                    data.auction_reserve_draft?.getValueOrDefault(
                        it
                    )
                ),
                auction_reserve_draft_rounds = data.auction_reserve_draft_rounds?.getValueOrDefault(
                    it
                )
            )
        }

        return draftSettingsStates
    }

    /**
     * The format only decides between current and default. With current "20" and default "10", the
     * format equal to currentFormat gets "20" and any other format gets "10". An empty current
     * gives "10" everywhere, and a null default gives the current value everywhere.
     */
    private fun ValueNode.getValueOrDefault(format: String): String? {
        return if (this.current_value.isNullOrEmpty() || format != currentFormat) {
            this.default_value ?: this.current_value
        } else {
            this.current_value
        }
    }

    /**
     * Returns null when draftOrder is null. Picks are team ids in manual_order sequence, and a
     * team without an id becomes "".
     */
    private fun buildDraftOrderState(draftOrder: DraftOrder?, draftOrderApproved: Boolean) =
        draftOrder?.let {
            val type = draftOrder.type
            val source = draftOrder.source
            // list order doesn't change, it can be directly copied
            val manualOrder = draftOrder.manual_order?.map { it.team?.id ?: "" }?.toMutableList()
            DraftOrderState(
                picks = manualOrder,
                source = source,
                type = type,
                draft_order_approved = draftOrderApproved
            )
        }

    /**
     * Only changes which map entry draftSettingsState resolves to. The map contents are kept, so a
     * format's edits come back when it is selected again, and dirtiness is then judged for the
     * newly selected entry.
     */
    fun selectDraftFormat(format: String) {
        //when user selects a format from the list, current format should change
        //but the content form initial state should not
        currentFormat = format

        _saveDraftSettingsUiState.value =
            _saveDraftSettingsUiState.value.copy(
                isDirty = isDirty()
            )
    }

    /**
     * Writes into the entry for currentFormat and republishes isDirty.
     */
    fun updateDraftSettingsState(newState: DraftSettingsState?) {
        //update the new state
        draftSettingsState = newState

        _saveDraftSettingsUiState.value =
            _saveDraftSettingsUiState.value.copy(
                isDirty = isDirty()
            )
    }

    /**
     * Besides republishing isDirty, this rebuilds the order items at once on the calling thread.
     * The order list's isDirty reflects only picks and generate changes against tempDraftOrder.
     */
    fun updateDraftOrderState(newState: DraftOrderState?) {
        //update the new state
        draftOrderState = newState

        _saveDraftSettingsUiState.value =
            _saveDraftSettingsUiState.value.copy(
                isDirty = isDirty()
            )

        _draftOrderUiState.value = _draftOrderUiState.value.copy(
            draftOrderItems = DataOrError(
                buildDraftOrderItems(),
                null, null, 200
            ),
            loading = false,
            isDirty = isDraftOrderPicksDirty()
        )
    }

    /**
     * Compares payloads rather than whole states, so only fields that reach the payload count; two
     * null states compare equal.
     */
    fun isDraftSettingsDirty(): Boolean {
        return draftSettingsState?.toPayload() != initialDraftSettingsState?.toPayload()
    }

    /**
     * True for any field difference from the baseline, or for a picks or generate change relative
     * to the checkpoint.
     */
    fun isDraftOrderDirty(): Boolean {
        return draftOrderState != initialDraftOrderState || isDraftOrderPicksDirty()
    }

    fun isDirty(): Boolean {
        return isDraftSettingsDirty() || isDraftOrderDirty()
    }

    fun getDisplayTextForOrderType(context: Context): String {
        return when (draftOrderState?.type) {
            ORDER_TYPE_SNAKE -> context.getString(R.string.draft_settings_order_type_snake)
            ORDER_TYPE_NON_SNAKING -> context.getString(R.string.draft_settings_order_type_linear)
            else -> context.getString(R.string.draft_settings_not_set)
        }
    }

    /**
     * Gated by isDraftOrderSet, the loaded or saved approval, so a source that is edited but not
     * yet approved on the server shows as not set.
     */
    fun getDisplayTextForOrderSource(context: Context): String {
        if (!isDraftOrderSet) return context.getString(R.string.draft_settings_not_set)

        return when (draftOrderState?.source) {
            ORDER_SOURCE_RANDOM -> context.getString(R.string.draft_settings_order_source_random)
            ORDER_SOURCE_MANUAL -> context.getString(R.string.draft_settings_order_source_manual)
            ORDER_SOURCE_FULLY_CUSTOM -> context.getString(R.string.draft_settings_order_source_fully_custom)
            else -> context.getString(R.string.draft_settings_not_set)
        }
    }

    /**
     * Unlike getDisplayTextForOrderSource, this is gated on the editable approval inside
     * draftOrderState.
     */
    fun getSummaryDisplayTextForOrderSource(context: Context): String {
        if (!isDraftOrderApprovedByUser()) return context.getString(R.string.draft_settings_not_set)

        return when (draftOrderState?.source) {
            ORDER_SOURCE_RANDOM -> context.getString(R.string.draft_settings_order_source_random)
            ORDER_SOURCE_MANUAL -> context.getString(R.string.draft_settings_order_source_manual)
            ORDER_SOURCE_FULLY_CUSTOM -> context.getString(R.string.draft_settings_order_source_fully_custom)
            else -> context.getString(R.string.draft_settings_not_set)
        }
    }

    /**
     * For example, 3725 gives 1 hour, 2 min and 5 sec joined with ", ". Zero parts are left out,
     * so 120 gives only minutes and 0 gives an empty string.
     */
    fun getDisplayTextForSeconds(context: Context, seconds: Int): String {
        val hours: Int = seconds / 3600
        val minutes: Int = (seconds % 3600) / 60
        val secs: Int = seconds % 60

        val timeParts = mutableListOf<String>()

        if (hours > 0) {
            timeParts.add(
                context.resources.getQuantityString(
                    R.plurals.time_per_pick_hours,
                    hours, hours
                )
            )
        }
        if (minutes > 0) timeParts.add(context.getString(R.string.time_per_pick_min, minutes))
        if (secs > 0) timeParts.add(context.getString(R.string.time_per_pick_sec, secs))

        return timeParts.joinToString(", ")
    }

    /**
     * For example, 90 gives 1 hour and 30 min, 60 gives only the hour part, and 0 gives an empty
     * string.
     */
    private fun getDisplayTextForMinutes(context: Context, minutes: Int): String {
        val hours: Int = minutes / 60
        val remainingMinutes: Int = minutes % 60

        val timeParts = mutableListOf<String>()

        if (hours > 0) {
            timeParts.add(
                context.resources.getQuantityString(
                    R.plurals.time_per_pick_hours,
                    hours, hours
                )
            )
        }

        if (remainingMinutes > 0) {
            timeParts.add(context.getString(R.string.time_per_pick_min, remainingMinutes))
        }

        return timeParts.joinToString(", ")
    }

    /**
     * Choices depend on the working type's format, and formats other than these three get null.
     */
    fun getTimePerPickPossibleValues(context: Context): List<PossibleValue>? {
        return when (draftSettingsState?.type) {
            DRAFT_TYPE_ONLINE -> {
                //plus no limit option
                val possValues = draftSettingsUiState.value
                    .draftSettingsData?.data
                    ?.draftManagement?.time_per_pick_live_draft?.possible_values?.toMutableList()

                val noLimitPossValue = PossibleValue().apply {
                    label = context.getString(R.string.draft_settings_time_per_pick_no_limit)
                    value = null
                }

                possValues?.add(noLimitPossValue)
                possValues
            }

            DRAFT_TYPE_SALARY_CAP -> {
                draftSettingsUiState.value.draftSettingsData?.data?.draftManagement?.time_per_pick_auction_reserve_draft?.possible_values
            }

            DRAFT_TYPE_EXTENDED -> draftSettingsUiState.value.draftSettingsData?.data?.draftManagement?.time_per_pick_extended_draft?.possible_values

            else -> null
        }
    }

    fun getNominationTimeLimitPossibleValues(): List<PossibleValue>? {
        return draftSettingsUiState.value.draftSettingsData?.data?.draftManagement?.nomination_time_limit?.possible_values
    }

    fun getOfferTimeLimitPossibleValues(): List<PossibleValue>? {
        return draftSettingsUiState.value.draftSettingsData?.data?.draftManagement?.bid_time_limit?.possible_values
    }

    /**
     * For live drafts without use_robot this returns null, the same value the no-limit entry
     * carries.
     */
    fun getTimePerPickValue(): String? {
        return when (draftSettingsState?.type) {
            DRAFT_TYPE_ONLINE -> {
                if (draftSettingsState?.use_robot == true)
                    draftSettingsState?.time_per_pick_live_draft
                else
                    null
            }

            DRAFT_TYPE_SALARY_CAP -> {
                draftSettingsState?.time_per_pick_auction_reserve_draft
            }

            DRAFT_TYPE_EXTENDED -> draftSettingsState?.time_per_pick_extended_draft

            else -> null
        }
    }

    /**
     * Live and auction values are read as seconds and extended values as minutes. Other types show
     * not set and ignore timePerPick.
     */
    fun getTimePerPickDisplayText(context: Context, timePerPick: Int): String {
        return when (draftSettingsState?.type) {
            DRAFT_TYPE_ONLINE -> {
                getDisplayTextForSeconds(context, timePerPick)
            }

            DRAFT_TYPE_SALARY_CAP -> {
                getDisplayTextForSeconds(context, timePerPick)
            }

            DRAFT_TYPE_EXTENDED -> {
                getDisplayTextForMinutes(context, timePerPick)
            }

            else -> context.getString(R.string.draft_settings_not_set)
        }
    }

    fun getDisplayTextForDraftFormat(context: Context): String {
        return when (draftSettingsState?.type) {
            DRAFT_TYPE_ONLINE -> {
                context.getString(R.string.draft_format_online_title)
            }

            DRAFT_TYPE_OFFLINE -> {
                context.getString(R.string.draft_format_offline_title)
            }

            DRAFT_TYPE_SALARY_CAP -> {
                context.getString(R.string.draft_format_salary_title)
            }

            DRAFT_TYPE_EXTENDED -> {
                context.getString(R.string.draft_format_extended_title)
            }

            DRAFT_TYPE_AUTO -> {
                context.getString(R.string.draft_format_auto_title)
            }

            else -> context.getString(R.string.draft_settings_not_set)
        }
    }

    /**
     * Throws for none, skip, null or any other type, so callers need a supported type in
     * draftSettingsState.
     */
    fun getIconResForDraftFormat(): Int {
        return when (draftSettingsState?.type) {
            DRAFT_TYPE_ONLINE -> {
                R.drawable.draft_type_online
            }

            DRAFT_TYPE_OFFLINE -> {
                R.drawable.draft_type_offline
            }

            DRAFT_TYPE_SALARY_CAP -> {
                R.drawable.draft_type_salary_cap
            }

            DRAFT_TYPE_EXTENDED -> {
                R.drawable.draft_type_extended
            }

            DRAFT_TYPE_AUTO -> {
                R.drawable.draft_type_automate
            }

            else -> throw IllegalArgumentException("unsupported draft format")
        }
    }

    /**
     * Expects draft_date as eight characters: four for the year, two for the month and two for the
     * day. Any other length shows not set. A non-numeric part becomes 0, and a month or day of 0
     * makes ZonedDateTime.of throw a DateTimeException.
     */
    fun getFormattedDateString(context: Context): String {
        val date = draftSettingsState?.draft_date

        if (date == null || date.length != 8) return context.getString(R.string.draft_settings_not_set)

        val draftYear = FantasyDataUtils.defaultIfNotInteger(date.substring(0, 4), 0)
        val draftMonth = FantasyDataUtils.defaultIfNotInteger(date.substring(4, 6), 0)
        val draftDay = FantasyDataUtils.defaultIfNotInteger(date.substring(6), 0)

        //for text formatting reason, set default time
        val epochTime = ZonedDateTime.of(
            draftYear,
            draftMonth,
            draftDay,
            12,
            0,
            0,
            0,
            ZoneId.systemDefault()
        ).toEpochSecond()

        return FantasyDataUtils.formatEpochTime(epochTime, "EEE, LLL d", "") ?: ""
    }

    /**
     * Expects "HHmm", for example "1930" for hour 19 and minute 30. Today's date in the system
     * zone only carries the time into formatEpochTime with the pattern "h:mm a", and any other
     * length shows not set.
     */
    fun getFormattedTimeString(context: Context, time: String?): String {
        if (time == null || time.length != 4) return context.getString(R.string.draft_settings_not_set)

        val draftHour = FantasyDataUtils.defaultIfNotInteger(time.substring(0, 2), 0)
        val draftMin = FantasyDataUtils.defaultIfNotInteger(time.substring(2, 4), 0)

        val currentDate = LocalDateTime.now()

        val epochTime = ZonedDateTime.of(
            currentDate.year,
            currentDate.monthValue,
            currentDate.dayOfMonth,
            draftHour,
            draftMin,
            0,
            0,
            ZoneId.systemDefault()
        ).toEpochSecond()

        return FantasyDataUtils.formatEpochTime(epochTime, "h:mm a", "") ?: ""
    }

    /**
     * Returns the date alone when draft_time is null. Otherwise it appends ", ", the formatted
     * time and the fixed literal " ET".
     */
    fun getFormattedDateAndTimeString(context: Context): String {
        var dateAndTime = getFormattedDateString(context)

        if (draftSettingsState?.draft_time == null) return dateAndTime

        dateAndTime += ", "

        dateAndTime += getFormattedTimeString(context, draftSettingsState?.draft_time)

        dateAndTime += " ET"

        return dateAndTime
    }

    /**
     * Holds the Team items of the loaded order, arranged by draftOrderState.picks. These are the
     * same objects buildDraftOrderItems adds to the list, and it rewrites their order field.
     */
    val draftOrderTeams = mutableListOf<DraftOrderItem.Team>()

    /**
     * Holds the indices that team rows occupy in the list from buildDraftOrderItems;
     * moveDraftOrderTeam accepts only positions inside it.
     */
    var draftOrderTeamsRange: IntRange = 0..0

    /**
     * Matches each pick id to the manual_order entry with that team id, keeping pick order, and
     * skips ids with no match. A null manual_order leaves the list empty. Each Team item keeps its
     * index in manual_order.
     */
    private fun initDraftOrderTeams(draftOrder: DraftOrder?) {
        draftOrderTeams.clear()
        val teams = draftOrder?.manual_order?.mapIndexed { i, team ->
            DraftOrderItem.Team(team, i)
        }
        teams?.let {
            draftOrderState?.picks?.forEach { pickTeamId ->
                val team = teams.firstOrNull { team -> pickTeamId == team.team.team?.id }
                team?.let {
                    draftOrderTeams.add(team)
                }
            }
        }
    }

    fun getWhoToBidOnText(context: Context): String? {
        return when (draftSettingsState?.who_to_bid_on) {
            WHO_TO_BID_ALL -> context.getString(R.string.draft_settings_player_pool_all_players)
            WHO_TO_BID_ACTIVE -> context.getString(R.string.draft_settings_player_pool_active_players)
            else -> null
        }
    }

    fun getRosterInputText(context: Context): String? {
        return when (draftSettingsState?.roster_input_method) {
            ROSTER_INPUT_BY_TEAM -> context.getString(R.string.draft_settings_input_draft_results_by_team)
            ROSTER_INPUT_BY_ROUND -> context.getString(R.string.draft_settings_input_draft_results_by_round)
            else -> null
        }
    }

    /**
     * When use_robot is true, formats the start and end times; a missing or malformed time shows
     * as not set inside the sentence.
     */
    fun getDraftTimerText(context: Context): String {
        return if (draftSettingsState?.use_robot ?: false) {
            val startTime = getFormattedTimeString(context, draftSettingsState?.robot_timer_start)
            val endTime = getFormattedTimeString(context, draftSettingsState?.robot_timer_end)
            context.getString(R.string.draft_settings_draft_timer_on, startTime, endTime)
        } else {
            context.getString(R.string.draft_settings_draft_timer_off)
        }
    }

    /**
     * Puts GenerateOrder at index 0. When no new order is generated, it adds Divider at 1,
     * Description at 2 and teams from index 3, so 4 teams give the range 3..6. When generating,
     * only GenerateOrder is added and the range keeps its previous value.
     */
    private fun buildDraftOrderItems() = mutableListOf<DraftOrderItem>().apply {
        add(DraftOrderItem.GenerateOrder)
        if (!getGenerateNewDraftOrder()) {
            add(DraftOrderItem.Divider)
            add(DraftOrderItem.Description)
            // The range is computed from draftOrderTeams.size before the loop, so zero teams give
            // 3..2, an empty range that rejects every move.
            draftOrderTeamsRange = size..(size + draftOrderTeams.size - 1)
            draftOrderState?.picks?.forEachIndexed { index, pickTeamId ->
                val team = draftOrderTeams.firstOrNull { item -> item.team.team?.id == pickTeamId }
                team?.let {
                    add(it)
                    // Order numbers are the pick index plus one. The objects are shared with
                    // draftOrderTeams, so the numbering shows there as well.
                    it.order = index + 1
                }
            }
        }
    }

    /**
     * With range 3..6, moving 3 to 5 removes pick 0 and inserts it at index 2 of the shortened
     * list, so [A,B,C,D] becomes [B,C,A,D]. A move with either position outside the range is
     * ignored.
     */
    fun moveDraftOrderTeam(fromFullIndex: Int, toFullIndex: Int) {
        if (fromFullIndex in draftOrderTeamsRange && toFullIndex in draftOrderTeamsRange) {
            val realFrom = fromFullIndex - draftOrderTeamsRange.first
            val realTo = toFullIndex - draftOrderTeamsRange.first
            val list = draftOrderState?.picks?.toMutableList()
            val moveElement = list?.removeAt(realFrom)
            if (moveElement != null) {
                list?.add(realTo, moveElement)
            }
            // Works on a copy of the picks and goes through updateDraftOrderState, so dirtiness
            // and the list items refresh.
            updateDraftOrderState(draftOrderState?.copy(picks = list))
        }
    }

    fun isDraftOrderApprovedByUser() = draftOrderState?.draft_order_approved == true

    /**
     * True when generate_new_order differs from the checkpoint, or when generating is off and the
     * picks differ from it. When both have generating on, picks are ignored.
     */
    fun isDraftOrderPicksDirty(): Boolean {
        return (draftOrderState?.generate_new_order == tempDraftOrder?.generate_new_order).let {
            it.not() || (draftOrderState?.generate_new_order == true || tempDraftOrder?.picks == draftOrderState?.picks).not()
        }
    }

    fun getInitialDraftOrderSource() = initialDraftOrderState?.source

    fun getPrevDraftOrderSource() = tempDraftOrder?.source

    /**
     * Turning generation on selects the random source; turning it off selects manual.
     */
    fun setGenerateNewDraftOrder(generate: Boolean) {
        updateDraftOrderState(
            draftOrderState?.copy(
                source = if (generate) ORDER_SOURCE_RANDOM else ORDER_SOURCE_MANUAL,
                generate_new_order = generate
            )
        )
    }

    /**
     * Derives the source from the current generate flag without changing the flag; a null flag
     * counts as false and gives manual.
     */
    fun updateDraftSource() {
        val generate = draftOrderState?.generate_new_order ?: false
        updateDraftOrderState(
            draftOrderState?.copy(
                source = if (generate) ORDER_SOURCE_RANDOM else ORDER_SOURCE_MANUAL
            )
        )
    }

    fun getGenerateNewDraftOrder() = draftOrderState?.generate_new_order ?: false

    /**
     * Takes a snapshot with its own picks list, so later picks edits are compared against this
     * point.
     */
    fun setTempDraftOrder() {
        tempDraftOrder = draftOrderState?.copy(
            picks = draftOrderState?.picks?.toMutableList() ?: mutableListOf()
        )
    }

    /**
     * Restores picks, source and the generate flag from the checkpoint. A missing checkpoint gives
     * null picks, a null source and generate false.
     */
    fun resetDraftOrderPicks() {
        updateDraftOrderState(
            draftOrderState?.copy(
                picks = tempDraftOrder?.picks?.toList(),
                source = tempDraftOrder?.source,
                generate_new_order = tempDraftOrder?.generate_new_order ?: false
            )
        )
    }

    /**
     * Sets the format first, so the rebuilt map gives server values to the initial format. The
     * settings map is rebuilt from the held data, and the order is restored through
     * updateDraftOrderState, which republishes dirtiness and the list items.
     */
    fun resetAll() {
        currentFormat = initialFormat
        isDraftOrderSet = initialDraftOrderState?.draft_order_approved ?: false
        tempDraftOrder = initialDraftOrderState?.copy(
            picks = initialDraftOrderState?.picks?.toMutableList() ?: mutableListOf()
        )
        draftSettingsStates =
            buildDraftSettingStateWithDefaults(draftSettingsUiState.value.draftSettingsData?.data?.draftManagement)
        updateDraftOrderState(
            initialDraftOrderState?.copy(
                picks = initialDraftOrderState?.picks?.toMutableList() ?: mutableListOf()
            )
        )
    }

    /**
     * Lists five selectable formats; none and skip are not offered.
     */
    fun getDraftFormatItems() =
        listOf(
            DraftFormatItem(
                DRAFT_TYPE_ONLINE,
                R.string.draft_format_online_title,
                R.string.draft_format_online_desc,
                R.drawable.draft_type_online
            ),
            DraftFormatItem(
                DRAFT_TYPE_EXTENDED,
                R.string.draft_format_extended_title,
                R.string.draft_format_extended_desc,
                R.drawable.draft_type_extended
            ),
            DraftFormatItem(
                DRAFT_TYPE_SALARY_CAP,
                R.string.draft_format_salary_title,
                R.string.draft_format_salary_desc,
                R.drawable.draft_type_salary_cap
            ),
            DraftFormatItem(
                DRAFT_TYPE_AUTO,
                R.string.draft_format_auto_title,
                R.string.draft_format_auto_desc,
                R.drawable.draft_type_automate
            ),
            DraftFormatItem(
                DRAFT_TYPE_OFFLINE,
                R.string.draft_format_offline_title,
                R.string.draft_format_offline_desc,
                R.drawable.draft_type_offline
            ),
        )

    var showLeagueName: Boolean = false

    /**
     * Returns null unless the navigation argument asked to show the league name.
     */
    fun getLeagueName() = if (showLeagueName) fantasyTeam?.leagueName else null

    /**
     * Runs after every property initializer above it, so the flows and draftOrderTeams exist
     * before the load coroutine starts.
     */
    init {
        val args =
            DraftSettingsSummaryFragmentArgs.fromSavedStateHandle(state)
        this.showLeagueName = args.showLeagueName

        requestDraftSettings()
    }

    companion object {
        /**
         * Compared with the loaded current_draft_status to decide canEdit.
         */
        const val DRAFT_STATUS_NOT_STARTED = "not started or suspended"
        const val DRAFT_STATUS_IN_PROGRESS = "inprogress"
        const val DRAFT_STATUS_COMPLETED = "completed"

        const val DEFAULT_BUDGET = 100

        /**
         * Compared with the server's type current_value and used as the keys of
         * draftSettingsStates.
         */
        const val DRAFT_TYPE_ONLINE = "live"
        const val DRAFT_TYPE_OFFLINE = "offline"
        const val DRAFT_TYPE_EXTENDED = "extended"
        const val DRAFT_TYPE_SALARY_CAP = "auction"
        const val DRAFT_TYPE_AUTO = "auto"
        const val DRAFT_TYPE_NONE = "none"
        const val DRAFT_TYPE_SKIP = "skip"

        //order type
        const val ORDER_TYPE_SNAKE = "snake"
        const val ORDER_TYPE_NON_SNAKING = "nonsnaking"

        //order source
        const val ORDER_SOURCE_RANDOM = "random"
        const val ORDER_SOURCE_FULLY_CUSTOM = "custom"
        const val ORDER_SOURCE_MANUAL = "manual"

        //auction extra data
        const val WHO_TO_BID_ALL = "all"
        const val WHO_TO_BID_ACTIVE = "active"

        const val ROSTER_INPUT_BY_ROUND = "byround"
        const val ROSTER_INPUT_BY_TEAM = "byteam"
    }
}
