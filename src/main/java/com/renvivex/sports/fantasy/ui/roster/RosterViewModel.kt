/*
 * Drives three screens for one league from RosterRepository: a team picker, the roster tab for the
 * picked team, and a lineup editor, plus a lineup optimizer. A full load runs the teams,
 * lineup-period and views requests at once and joins them. It then builds the filters and loads
 * the picked team's actions and players together before publishing roster state. The roster tab
 * and the editor keep separate RosterManager instances; an overview players response feeds both,
 * and manageRosterNeedsFetch records whether the editor still needs its own fetch. Editor taps
 * move through selected, swap-options and full-roster renders spaced by short delays, and saves
 * post RefreshAction.UpdatedLineup to RefreshManager.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.repository.roster.LineupOptimizerRequest
import com.renvivex.sports.fantasy.ui.roster.optimizer.LineupOptimizerSaveState
import com.renvivex.sports.fantasy.ui.roster.optimizer.OptimizerViewData
import java.net.URLDecoder
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.GlobalSharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.RosterActionsBody
import com.renvivex.sports.fantasy.repository.roster.RosterActionsRequest
import com.renvivex.sports.fantasy.repository.roster.RosterColumnSettings
import com.renvivex.sports.fantasy.repository.roster.RosterLineupPeriodsBody
import com.renvivex.sports.fantasy.repository.roster.RosterLineupPeriodsRequest
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.RosterTeamsRequest
import com.renvivex.sports.fantasy.repository.roster.RosterViewsBody
import com.renvivex.sports.fantasy.repository.roster.RosterViewsRequest
import com.renvivex.sports.fantasy.repository.roster.SubmitLineupRequest
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishEditLineupTeam
import com.renvivex.sports.fantasy.ui.common.FantasyAlert
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.util.parseBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads the teams list, the roster tab and the manage-roster editor for one league. It also
 * reloads parts of the screen on the refresh actions listed in requiresRefreshForAction.
 *
 * repo is internal so the extension functions in this package can call it.
 */
class RosterViewModel @Inject constructor(
    internal val application: Application,
    internal val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    val globalSharedPref: GlobalSharedPref,
    private val state: SavedStateHandle
) : RefreshableViewModel() {
    /**
     * Built from each successful roster-tab players response in fetchRostersPlayers;
     * fetchOptimizer reads its players, so it stays null until such a fetch has succeeded.
     */
    private var rosterManager: RosterManager? = null

    // Teams View States
    private val _rosterTeamsUiState = MutableStateFlow<UiState<RosterTeamsViewData>>(UiState.Reset())
    val rosterTeamsUiState: StateFlow<UiState<RosterTeamsViewData>> = _rosterTeamsUiState

    // Roster View States
    private val _rosterUiState = MutableStateFlow<UiState<RosterViewData>>(UiState.Reset())
    val rosterUiState: StateFlow<UiState<RosterViewData>> = _rosterUiState
    /**
     * The team whose roster the tab shows; set by updateSelectedTeam and refreshTeamsOnly, and its
     * teamId feeds the actions, players and optimizer requests.
     */
    var selectedTeam: RosterViewItem.RosterTeam? = null
    var rosterPlayersViewData: RosterPlayersViewData? = null
    var rosterMenuItems: RosterActionsBody? = null
    var rosterFiltersViewData: RosterTableViewFiltersViewData? = null
    var rosterKeepersViewItem: RosterViewItem.KeeperSelection? = null
    var rosterPoliciesViewItem: RosterViewItem.RosterPolicies? = null
    /**
     * Messages from the last players response; buildRosterViewItems leaves them out while a reload
     * is drawn in its loading form.
     */
    private var rosterWarnings: List<String> = emptyList()
    var rosterWarningExpanded = false
    /**
     * These flags are derived from each players response in fetchRostersPlayers; a failed fetch
     * returns before they are set, so they keep their previous values.
     */
    private var isDailyLineup = false
    private var isInSeason = false
    private var draftInProgress = false
    private var editLineupsRestrictedForLeague = false
    private var editLineupsRestrictedForUser = false
    private var addDropPolicy: String? = null

    // Manage Roster States
    private var manageRosterNeedsFetch = true
    /**
     * Internal so the showFullRoster extension in this package can publish editor renders.
     */
    internal val _manageRosterUiState = MutableStateFlow<UiState<ManageRosterViewData>>(UiState.Reset())
    val manageRosterUiState: StateFlow<UiState<ManageRosterViewData>> = _manageRosterUiState
    private val _manageRosterDirtyState = MutableStateFlow(false)
    val manageRosterDirtyState: StateFlow<Boolean> = _manageRosterDirtyState
    /**
     * Moves from Reset to Loading to Error or Success(true) in saveRoster; resetSaveState returns
     * it to Reset.
     */
    private val _manageRosterSaveState = MutableStateFlow<UiState<Boolean>>(UiState.Reset())
    val manageRosterSaveState: StateFlow<UiState<Boolean>> = _manageRosterSaveState
    private val _manageRosterSubtitleState = MutableStateFlow<String?>(null)
    val manageRosterSubtitleState: StateFlow<String?> = _manageRosterSubtitleState
    /**
     * Separate from rosterManager: it holds the editor's pending moves and the player picked for a
     * swap, and is replaced on each overview response.
     */
    internal var editRosterManager: RosterManager? = null
    /**
     * Display settings taken from the same response as editRosterManager and reused for every
     * editor render.
     */
    internal var manageRosterColumnSettings: List<RosterColumnSettings> = emptyList()
    internal var manageRosterIsDaily = false
    internal var manageRosterShowNextGame = false
    internal var manageRosterShowProjInHeader = false
    /**
     * Lineup point of the response the editor was built from; saveRoster passes it into the submit
     * payload.
     */
    private var lineupPoint: String? = null
    /**
     * Last warning list shown in the editor; updateEditLineupWarningState compares new warnings
     * against it.
     */
    private var prevEditLineupWarningMessages = emptyList<String>()
    /**
     * Read from saved state; when non-null the viewmodel is in commissioner mode and its teamId
     * takes priority in players requests and saves.
     */
    private var commishEditLineupTeam: CommishEditLineupTeam? = null
    private var editRosterWarningExpanded = true
    /**
     * Held so that selectPlayer and unselectPlayer can cancel each other's delayed renders.
     */
    private var selectPlayerJob : Job? = null
    private var unselectPlayerJob : Job? = null

    init {
        // The commissioner team's id is used only when the fragment args carry no team id.
        val args = RosterFragmentArgs.fromSavedStateHandle(state)
        commishEditLineupTeam = state["arg_commish_tool_team"]
        val teamId = args.teamId ?: commishEditLineupTeam?.teamId
        initRosterAsync(teamId)
    }

    // region initialize-roster-data
    private fun initRosterAsync(teamId: String? = null) {
        viewModelScope.launch(IO) {
            initRoster(teamId)
        }
    }

    private suspend fun initRoster(teamId: String? = null) {
        var teamsViewData: RosterTeamsViewData? = null
        var lineupPeriodsFilters: RosterLineupPeriodsBody? = null
        var viewsFilters: RosterViewsBody? = null

        // With no real league nothing is fetched, so the three UI states keep their current
        // values.
        if (fantasyTeam.isNullOrDummyLeague()) {
            return
        }

        // Launch all network requests simultaneously
        val teamsJob = viewModelScope.launch(IO) {
            // Only the teams job switches the three screens to Loading; the other two jobs just
            // store their results or report an error.
            _rosterTeamsUiState.value = UiState.Loading()
            _rosterUiState.value = UiState.Loading()
            _manageRosterUiState.value = UiState.Loading()
            val request = RosterTeamsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val result = fetchNetworkResource { repo.getRosterTeams(request) }
            if (result.hasError()) {
                _rosterTeamsUiState.value = UiState.Error(result.errorMessage)
                return@launch
            }

            // With a team id, the index of that team in the response is looked up; with no id, or
            // no teams list, the index is passed as null.
            val preSelectedTeamIndex = if (result.data?.teams != null && teamId != null) {
                result.data?.teams?.indexOfFirst { it.id == teamId } ?: 0
            } else {
                null
            }
            // Written from this child coroutine and read after the joins below.
            teamsViewData = RosterTeamsViewData.buildViewData(result.data, fantasyTeam, preSelectedTeamIndex, application)
        }

        val lineupJob = viewModelScope.launch(IO) {
            val request = RosterLineupPeriodsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val result = fetchNetworkResource { repo.getRosterLineupPeriods(request) }
            if (result.hasError()) {
                _rosterUiState.value = UiState.Error(result.errorMessage)
                return@launch
            }

            lineupPeriodsFilters = result.data
        }

        val viewsJob = viewModelScope.launch(IO) {
            val request = RosterViewsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val result = fetchNetworkResource { repo.getRosterViews(request) }
            if (result.hasError()) {
                _rosterUiState.value = UiState.Error(result.errorMessage)
                return@launch
            }

            viewsFilters = result.data
        }

        // Wait for all of them to finish
        teamsJob.join()
        // The joins make all three results available before the filters are built; a failed job
        // leaves its result null.
        lineupJob.join()
        viewsJob.join()

        // Now that all jobs are complete build the view data
        teamsViewData?.let { _rosterTeamsUiState.value = UiState.Success(it) }

        // Both indices stay 0 when no period in any section is marked default.
        var selectedLineupPeriodSectionIndex = 0
        var selectedLineupPeriodItemIndex = 0
        // the first default period of the last section that has one wins
        lineupPeriodsFilters?.lineup_periods?.filters?.forEachIndexed { sectionIndex, filter ->
            val index = filter.periods?.indexOfFirst { it.default.parseBoolean() } ?: -1
            // Example: defaults at no item, item 2 and item 0 of sections 0, 1 and 2 end with
            // section 2, item 0, since later sections overwrite earlier ones.
            if (index >= 0) {
                selectedLineupPeriodSectionIndex = sectionIndex
                selectedLineupPeriodItemIndex = index
            }
        }

        // Either input may be null when its request failed; the filters are still built from what
        // arrived.
        rosterFiltersViewData = RosterTableViewFiltersViewData.buildViewData(
            lineupPeriodsFilters,
            viewsFilters,
            fantasyTeam,
            selectedLineupPeriodSectionIndex,
            selectedLineupPeriodItemIndex
        )

        // When the teams request failed, teams is null and updateSelectedTeam returns without
        // loading a roster.
        updateSelectedTeam(teamsViewData?.teams, teamsViewData?.selectedTeamIndex ?: 0)

        updateLastViewed()
    }

    /**
     * Re-fetches only the teams list, reselects the team with teamId, or index 0 when none is
     * given, and rebuilds the tab from the actions and players already held.
     */
    private suspend fun refreshTeamsOnly(teamId: String? = null) {
        val request = RosterTeamsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
        val result = fetchNetworkResource { repo.getRosterTeams(request) }
        if (result.hasError()) {
            _rosterTeamsUiState.value = UiState.Error(result.errorMessage)
            return
        }

        val preSelectedTeamIndex = if (result.data?.teams != null && teamId != null) {
            result.data?.teams?.indexOfFirst { it.id == teamId } ?: 0
        } else {
            null
        }
        val teamsViewData = RosterTeamsViewData.buildViewData(result.data, fantasyTeam, preSelectedTeamIndex, application)
        // getOrNull yields null for any index outside the list, and buildRosterViewItems then
        // leaves the roster state as it is.
        selectedTeam = teamsViewData.teams.getOrNull(preSelectedTeamIndex ?: 0)
        _rosterTeamsUiState.value = UiState.Success(teamsViewData)
        buildRosterViewItems()
    }
    // endregion initialize-roster-data

    // region update-selected-team-data
    private fun updateSelectedTeamAsync(teams: List<RosterViewItem.RosterTeam>?, selectedTeamIndex: Int) {
        viewModelScope.launch(IO) {
            updateSelectedTeam(teams, selectedTeamIndex)
        }
    }

    /**
     * Collapses the warnings, then loads the chosen team's actions and players side by side and
     * builds the tab once both finish; a null list or an index outside it changes nothing.
     */
    private suspend fun updateSelectedTeam(teams: List<RosterViewItem.RosterTeam>?, selectedTeamIndex: Int) {
        rosterWarningExpanded = false
        teams ?: return
        selectedTeam = teams.getOrNull(selectedTeamIndex) ?: return
        _rosterUiState.value = UiState.Loading()

        // No dispatcher is given, so this job runs on viewModelScope's default Main dispatcher
        // while the players load on IO.
        val rosterActionsJob = viewModelScope.launch {
            fetchRosterActions()
        }

        val rosterPlayersJob = viewModelScope.launch(IO) {
            fetchRostersPlayers()
        }

        rosterActionsJob.join()
        rosterPlayersJob.join()
        // Builds from whatever rosterMenuItems and rosterPlayersViewData now hold, including
        // values from earlier fetches.
        buildRosterViewItems()
    }

    /**
     * On error the previous rosterMenuItems are kept and only the roster state shows the error.
     */
    private suspend fun fetchRosterActions() {
        val request = RosterActionsRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, selectedTeam?.teamId)
        val result = fetchNetworkResource { repo.getRosterActions(request) }
        if (result.hasError()) {
            _rosterUiState.value = UiState.Error(result.errorMessage)
            return
        }

        rosterMenuItems = result.data
    }

    /**
     * Used when only pending moves changed, so players and filters are not reloaded.
     */
    private suspend fun refreshRosterActionsOnly() {
        fetchRosterActions()
        buildRosterViewItems()
    }

    /**
     * Fetches players for the selected view and lineup period, stores the derived flags and view
     * items, and hands an overview response to the editor as well.
     */
    private suspend fun fetchRostersPlayers() {
        val view = rosterFiltersViewData?.selectedView
        // A commissioner's lineup edit has only the editor, which is built from the overview.
        val viewType = if (isCommishEditLineup()) OVERVIEW_VIEW_TYPE else view?.view
        val lineupPeriod = rosterFiltersViewData?.selectedLineupPeriod
        // In commissioner mode the commissioner's team is fetched, whatever team the picker shows.
        val request = RosterPlayersRequest(
            fantasyTeam?.sport,
            fantasyTeam?.leagueId,
            commishEditLineupTeam?.teamId ?: selectedTeam?.teamId,
            viewType,
            lineupPeriod?.lineupPeriod,
            lineupPeriod?.lineupPoint,
            view?.statsType,
            view?.statsPeriod,
            view?.timeframe
        )
        val result = fetchNetworkResource { repo.getRosterPlayers(request) }
        // An error is shown on both the tab and the editor, since either may be waiting on this
        // response.
        if (result.hasError()) {
            _rosterUiState.value = UiState.Error(result.errorMessage)
            _manageRosterUiState.value = UiState.Error(result.errorMessage)
            return
        }

        rosterManager = RosterManager(result.data)
        val data = rosterManager!!.getRosterWithEmpty()
        // A lineup_effective of "daily" makes this true; any other value or a missing field makes
        // it false.
        isDailyLineup = result.data?.players?.rules?.transactions?.lineup_effective == "daily"
        // Only a season_status of "reg" counts as in season.
        isInSeason = result.data?.players?.season_status == "reg"
        editLineupsRestrictedForUser = result.data?.owner_lineups_disabled.parseBoolean()
        // A lineup_policy value of "none" marks lineup edits as restricted for the whole league.
        editLineupsRestrictedForLeague = result.data?.players?.rules?.transactions?.lineup_policy?.value == "none"
        draftInProgress = result.data?.draft_in_progress.parseBoolean()
        addDropPolicy = result.data?.players?.rules?.transactions?.add_drop_policy?.valueAsString
        val showProjInHeaders = result.data?.players?.show_projections_in_header.parseBoolean()
        val columnSettings = result.data?.players?.column_settings ?: emptyList()
        val showNextGame = result.data?.players?.show_next_game.parseBoolean()
        rosterPlayersViewData = RosterPlayersViewData.buildViewData(
            application,
            data,
            columnSettings,
            isDailyLineup,
            showProjInHeaders,
            true,
            showNextGame
        )
        // Null messages are dropped; a missing list becomes empty.
        rosterWarnings = result.data?.players?.messages?.filterNotNull() ?: emptyList()
        // The keeper item exists only when show_keepers_selection parses true; the deadline is
        // placed into the roster_keepers_deadline string.
        rosterKeepersViewItem = if (result.data?.show_keepers_selection.parseBoolean()) {
            val deadline = result.data?.keepers?.deadline
            val deadlineText = application.getString(R.string.roster_keepers_deadline, deadline)
            RosterViewItem.KeeperSelection(deadlineText, result.data?.keepers?.selected, result.data?.keepers?.limit)
        } else {
            null
        }
        // Only the first two policy groups and the first two items of each are kept, so three
        // groups of three items show as two groups of two; missing titles and labels become empty
        // strings. With no glossary the previous policies item stays.
        result.data?.glossary?.let { glossary ->
            val policyGroups = glossary.player_policies?.groups?.map { group ->
                val items = group.items?.map { item -> RosterPolicyItem(item.label ?: "", item.text ?: "") } ?: emptyList()
                RosterPolicy(group.title ?: "", items.getOrNull(0), items.getOrNull(1))
            } ?: emptyList()
            rosterPoliciesViewItem = RosterViewItem.RosterPolicies(glossary.player_policies?.title ?: "", policyGroups.getOrNull(0), policyGroups.getOrNull(1))
        }

        // An overview response already has what the editor needs, so it is reused and the editor
        // skips its own fetch.
        if (viewType == OVERVIEW_VIEW_TYPE) {
            updateManageRostersWithResponse(result.data)
            manageRosterNeedsFetch = false
        }
        else {
            manageRosterNeedsFetch = true
        }
        // Recomputed here because the subtitle depends on flags this response just set.
        _manageRosterSubtitleState.value = getManageRosterSubtitle()
    }

    private fun refreshPlayersAsync() {
        viewModelScope.launch(IO) {
            refreshPlayers()
        }
    }

    /**
     * The first pass draws the tab in its loading form without warnings or players; the second
     * draws the fetched data.
     */
    private suspend fun refreshPlayers(){
        buildRosterViewItems(true)
        fetchRostersPlayers()
        buildRosterViewItems()
    }

    /**
     * Does nothing while no team is selected; when loading is true, warnings are empty and no
     * players are passed.
     */
    private fun buildRosterViewItems(loading: Boolean = false) {
        selectedTeam?.let { team ->
            val finalWarnings = if(loading) null else rosterWarnings
            val viewData = RosterViewData.buildViewData(
                application,
                team,
                rosterMenuItems,
                rosterFiltersViewData?.filters,
                rosterKeepersViewItem,
                finalWarnings ?: emptyList(),
                if(rosterPlayersViewData != null && !loading) rosterPlayersViewData else null,
                fantasyTeam,
                loading,
                draftInProgress,
                editLineupsRestrictedForLeague,
                editLineupsRestrictedForUser,
                addDropPolicy,
                rosterPoliciesViewItem
            )
            _rosterUiState.value = UiState.Success(viewData)
        }
    }

    /**
     * Ignored unless the teams list has loaded; otherwise it republishes the list with the new
     * index and loads that team's roster.
     */
    fun selectTeam(selectedTeamIndex: Int) {
        if (_rosterTeamsUiState.value is UiState.Success) {
            val data = (_rosterTeamsUiState.value as UiState.Success).data
            val newData = data?.copy(selectedTeamIndex = selectedTeamIndex)
            _rosterTeamsUiState.value = UiState.Success(newData)
            updateSelectedTeamAsync(newData?.teams, selectedTeamIndex)
        }
    }

    /**
     * The period selection changes only while the tab is in Success, but players are refetched in
     * every state with whatever filters are held.
     */
    fun updateSelectedPeriodFilter(sectionIndex: Int, itemIndex: Int) {
        if (_rosterUiState.value is UiState.Success) {
            val lineupPeriodFilters = rosterFiltersViewData?.filters
            val newLineupPeriodFilters = lineupPeriodFilters?.copy(selectedPeriodSectionIndex = sectionIndex, selectedPeriodItemIndex = itemIndex)
            rosterFiltersViewData = newLineupPeriodFilters?.let { rosterFiltersViewData?.copy(newLineupPeriodFilters) }
        }
        refreshPlayersAsync()
    }

    /**
     * Same rule as the period filter: the view changes only in Success, and the refetch always
     * runs.
     */
    fun updateSelectedViewFilter(sectionIndex: Int, itemIndex: Int) {
        if (_rosterUiState.value is UiState.Success) {
            val viewsFilters = rosterFiltersViewData?.filters
            val newViewsFilters = viewsFilters?.copy(selectedViewSectionIndex = sectionIndex, selectedViewItemIndex = itemIndex)
            rosterFiltersViewData = newViewsFilters?.let { rosterFiltersViewData?.copy(newViewsFilters) }
        }
        refreshPlayersAsync()
    }

    // endregion update-selected-team-data

    val selectedDate: String? get() {
        // Prefers the lineup point and falls back to the period; null when no period is selected.
        return rosterFiltersViewData?.selectedLineupPeriod?.lineupPoint ?: rosterFiltersViewData?.selectedLineupPeriod?.lineupPeriod
    }

    /**
     * Football is checked first and shows the week in season or the offseason text. Daily leagues
     * reformat the lineup point from yyyyMMdd into a weekday, month and day form. Other leagues
     * show a non-empty period; otherwise there is no subtitle.
     */
    fun getManageRosterSubtitle(): String? {
        val lineupPeriod = rosterFiltersViewData?.selectedLineupPeriod
        return  when {
            fantasyTeam?.sport == "football" ->  {
                if(isInSeason) {
                    application.getString(R.string.manage_roster_subtitle_week, lineupPeriod?.lineupPeriod ?: "")
                } else {
                    application.getString(R.string.manage_roster_subtitle_offseason)
                }
            }
            isDailyLineup -> {
                FantasyDataUtils.rearrangeDateStringRepresentation(lineupPeriod?.lineupPoint, "yyyyMMdd", "EEE, MMM dd")
            }
            lineupPeriod?.lineupPeriod?.isNotEmpty() == true -> {
                application.getString(R.string.manage_roster_subtitle_period, lineupPeriod.lineupPeriod ?: "")
            }
            else -> {
                null
            }
        }
    }

    fun isDailyLineup() = isDailyLineup

    fun isCommishEditLineup() = commishEditLineupTeam != null

    fun isInSeason() = isInSeason

    fun getDraftInProgress() = draftInProgress

    fun getEditLineupsRestrictedForLeague() = editLineupsRestrictedForLeague

    fun getEditLineupsRestrictedForUser() = editLineupsRestrictedForUser

    fun getAddDropPolicy() = addDropPolicy

    fun getEditRosterWarningExpanded(): Boolean {
        return editRosterWarningExpanded
    }

    fun setEditRosterWarningExpanded(expanded: Boolean) {
        editRosterWarningExpanded = expanded
    }

    /**
     * A full reload with no team id, so the teams list is built with a null preselected index.
     */
    fun refreshAsync() {
        rosterWarningExpanded = false
        initRosterAsync()
    }

    suspend fun refresh() {
        rosterWarningExpanded = false
        initRoster()
    }

    /**
     * Restores the editor's initial warning state so the next warnings shown count as new.
     */
    fun resetEditLineupWarning() {
        editRosterWarningExpanded = true
        prevEditLineupWarningMessages = emptyList()
    }

    /**
     * Lists are compared as joined strings: passing ["a", "b"] after ["a", "b"] keeps the current
     * expansion, while any change stores the new list and expands the warnings again.
     */
    internal fun updateEditLineupWarningState(newWarnings: List<String>) {
        val oldWarningString = prevEditLineupWarningMessages.joinToString()
        val newWarningString = newWarnings.joinToString()
        if (newWarningString != oldWarningString) {
            prevEditLineupWarningMessages = newWarnings
            editRosterWarningExpanded = true
        }
    }

    // region manage-roster
    fun fetchManageRosterPlayersIfNeeded() {
        // When the editor already holds an overview response it is only redrawn; otherwise an
        // overview fetch runs.
        if (!manageRosterNeedsFetch) {
            displaySwappableOptions()
            return
        }

        viewModelScope.launch(IO) {
            _manageRosterUiState.value = UiState.Loading()
            val lineupPeriod = rosterFiltersViewData?.selectedLineupPeriod
            // Asks for the user's own team, or the commissioner's, rather than selectedTeam, with
            // no stats type, stats period or timeframe.
            val request = RosterPlayersRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                commishEditLineupTeam?.teamId ?: fantasyTeam?.teamId,
                OVERVIEW_VIEW_TYPE,
                lineupPeriod?.lineupPeriod,
                lineupPeriod?.lineupPoint,
                null,
                null,
                null
            )
            val result = fetchNetworkResource { repo.getRosterPlayers(request) }
            if (result.hasError()) {
                _manageRosterUiState.value = UiState.Error(result.errorMessage)
                return@launch
            }

            updateManageRostersWithResponse(result.data)
            manageRosterNeedsFetch = false
        }
    }

    /**
     * Replaces the editor's manager but carries over the player picked for a swap, so a reload
     * keeps the selection and shows its swap options instead of the full roster.
     */
    private fun updateManageRostersWithResponse(rosterPlayersBody: RosterPlayersBody?) {
        val newManagedRoster = RosterManager(rosterPlayersBody)
        newManagedRoster.playerSelectedForSwap = editRosterManager?.playerSelectedForSwap
        editRosterManager = newManagedRoster
        lineupPoint = rosterPlayersBody?.lineup_point
        manageRosterColumnSettings = rosterPlayersBody?.players?.column_settings ?: emptyList()
        manageRosterIsDaily = rosterPlayersBody?.players?.rules?.transactions?.lineup_effective == "daily"
        manageRosterShowNextGame = rosterPlayersBody?.players?.show_next_game.parseBoolean()
        if (editRosterManager?.playerSelectedForSwap == null) {
            updateManageRosterState()
        } else {
            displaySwappableOptions()
        }
    }

    /**
     * Expects editRosterManager to be set; it renders the full editor roster, refreshes the
     * warning state and republishes the dirty flag.
     */
    private fun updateManageRosterState() {
        val playerData = editRosterManager!!.getRosterWithEmpty()
        val rosterViewData = RosterPlayersViewData.buildViewData(application, playerData, manageRosterColumnSettings, manageRosterIsDaily, manageRosterShowProjInHeader, false, manageRosterShowNextGame)
        val rosterWarnings = editRosterManager?.getRosterWarnings(application, fantasyTeam?.sport) ?: emptyList()
        updateEditLineupWarningState(rosterWarnings)
        val manageRosterViewData = ManageRosterViewData.buildViewData(application, rosterViewData, rosterWarnings = rosterWarnings, isCommishEditLineup = isCommishEditLineup())
        _manageRosterUiState.value = UiState.Success(manageRosterViewData)
        updateDirtyState()
    }

    /**
     * Sets the selection without rendering; the next editor update shows that player's swap
     * options.
     */
    fun setInitialPlayerSelected(player: RosterTablePlayer) {
        editRosterManager?.playerSelectedForSwap = player
    }

    /**
     * With nothing selected the tapped player is selected. Tapping the same uniqueId again
     * unselects it, and any other player is swapped with the selection before the full roster is
     * shown again.
     */
    fun handlePlayerSelected(player: RosterTablePlayer) {
        if (editRosterManager?.playerSelectedForSwap == null) {
            selectPlayer(player)
        } else {
            if (editRosterManager?.playerSelectedForSwap?.uniqueId == player.uniqueId) {
                unselectPlayer()
            } else {
                editRosterManager?.swapSelectedPlayerWith(player)
                showFullRoster()
            }
        }
        // Runs right after the synchronous swap, so the flag reflects the new lineup.
        updateDirtyState()
    }

    /**
     * Waits UNSELECT_PLAYER_DELAY_MILLIS by default before drawing the full editor roster with
     * fresh warnings.
     */
    private fun showFullRoster(withDelay: Boolean = true) {
        viewModelScope.launch(IO) {
            if (withDelay) {
                delay(UNSELECT_PLAYER_DELAY_MILLIS)
            }
            editRosterManager?.getRosterWithEmpty()?.let { playerData ->
                val playerViewItems = RosterPlayersViewData.buildViewData(
                    application,
                    playerData,
                    manageRosterColumnSettings,
                    manageRosterIsDaily,
                    manageRosterShowProjInHeader,
                    false,
                    manageRosterShowNextGame
                )

                val rosterWarnings = editRosterManager?.getRosterWarnings(application, fantasyTeam?.sport) ?: emptyList()
                updateEditLineupWarningState(rosterWarnings)
                val manageRosterViewData = ManageRosterViewData.buildViewData(application, playerViewItems, rosterWarnings = rosterWarnings, isCommishEditLineup = isCommishEditLineup())
                _manageRosterUiState.value = UiState.Success(manageRosterViewData)
            }
        }
    }

    /**
     * Does nothing unless a player is selected; the chosen move is applied to the selected player,
     * then the full roster is shown after the delay.
     */
    fun handleAdditionalOptionSelected(option: AdditionalRosterOption) {
        editRosterManager?.let {
            if (it.playerSelectedForSwap == null) {
                return
            }

            when(option) {
                is AdditionalRosterOption.SendToActive ->
                    editRosterManager?.sendSelectedPlayerToActive(option.pos)
                AdditionalRosterOption.SendToBench ->
                    editRosterManager?.sendSelectedPlayerToBench()
                AdditionalRosterOption.SendToInjured ->
                    editRosterManager?.sendSelectedPlayerToInjured()
                AdditionalRosterOption.SendToMinors ->
                    editRosterManager?.sendSelectedPlayerToMinors()
                AdditionalRosterOption.SendToPractice ->
                    editRosterManager?.sendSelectedPlayerToPractice()
                is AdditionalRosterOption.ChangePositionTo ->
                    editRosterManager?.changeSelectedPlayerPosition(option.pos)
            }

            showFullRoster()
            updateDirtyState()
        }
    }

    /**
     * Cancels a pending unselect so its delayed full-roster render cannot replace this selection.
     * It first shows only the selected player, then that player's swap options after
     * SELECT_PLAYER_DELAY_MILLIS.
     */
    private fun selectPlayer(player: RosterTablePlayer) {
        if (unselectPlayerJob?.isActive == true) {
            unselectPlayerJob?.cancel()
        }
        selectPlayerJob = viewModelScope.launch(IO) {
            editRosterManager?.playerSelectedForSwap = player
            // the updated items should be built in a background thread before sending value to UI
            val rosterViewData = RosterPlayersViewData.buildViewDataForSelectedPlayer(
                application,
                player,
                manageRosterColumnSettings,
                manageRosterIsDaily,
                manageRosterShowNextGame,
            )
            val manageRosterViewData = ManageRosterViewData.buildViewData(application, rosterViewData, hasSelectedPlayer = true, isCommishEditLineup = isCommishEditLineup())
            _manageRosterUiState.value = UiState.Success(manageRosterViewData)

            delay(SELECT_PLAYER_DELAY_MILLIS)
            displaySwappableOptions()
        }
    }

    /**
     * Refreshes the selected player's stats before the list of the selected player and eligible
     * swaps is built; nothing is published when the manager returns no list.
     */
    private fun displaySwappableOptions() {
        editRosterManager?.updateSelectedPlayerForSwapWithCorrectStats()
        editRosterManager?.getSelectedPlayerAndEligibleSwaps()?.let { swaps ->
            val swappableViewData = RosterPlayersViewData.buildViewData(
                application,
                swaps,
                manageRosterColumnSettings,
                manageRosterIsDaily,
                manageRosterShowProjInHeader,
                false,
                manageRosterShowNextGame
            )
            val additionalOptions = editRosterManager?.getSelectedPlayerAdditionalOptions() ?: emptyList()
            val manageRosterViewData = ManageRosterViewData.buildViewData(
                application,
                swappableViewData,
                hasSelectedPlayer = true,
                additionalOptions = additionalOptions,
                isCommishEditLineup = isCommishEditLineup()
            )
            _manageRosterUiState.value = UiState.Success(manageRosterViewData)
        }
    }

    /**
     * Cancels a pending select so its delayed swap options do not appear. It shows the player
     * without the selection highlight, clears the selection, and after
     * UNSELECT_PLAYER_DELAY_MILLIS draws the full roster with fresh warnings.
     */
    private fun unselectPlayer() {
        if (selectPlayerJob?.isActive == true) {
            selectPlayerJob?.cancel()
        }
        unselectPlayerJob = viewModelScope.launch(IO) {
            editRosterManager?.playerSelectedForSwap?.let { player ->
                val selectedPlayerData = RosterPlayersViewData.buildViewDataForSelectedPlayer(
                    application,
                    player,
                    manageRosterColumnSettings,
                    manageRosterIsDaily,
                    manageRosterShowNextGame,
                )
                val manageRosterViewData = ManageRosterViewData.buildViewData(application, selectedPlayerData, isCommishEditLineup = isCommishEditLineup())
                _manageRosterUiState.value = UiState.Success(manageRosterViewData)
            }
            editRosterManager?.playerSelectedForSwap = null
            delay(UNSELECT_PLAYER_DELAY_MILLIS)
            editRosterManager?.getRosterWithEmpty()?.let { playerData ->
                val playerViewItems = RosterPlayersViewData.buildViewData(
                    application,
                    playerData,
                    manageRosterColumnSettings,
                    manageRosterIsDaily,
                    manageRosterShowProjInHeader,
                    false,
                    manageRosterShowNextGame
                )

                val rosterWarnings = editRosterManager?.getRosterWarnings(application, fantasyTeam?.sport) ?: emptyList()
                updateEditLineupWarningState(rosterWarnings)
                val manageRosterViewData = ManageRosterViewData.buildViewData(application, playerViewItems, rosterWarnings = rosterWarnings, isCommishEditLineup = isCommishEditLineup())
                _manageRosterUiState.value = UiState.Success(manageRosterViewData)
            }
        }
    }

    /**
     * Publishes false when there is no editor manager.
     */
    private fun updateDirtyState() {
        val isDirty = editRosterManager?.isRosterDirty() ?: false
        _manageRosterDirtyState.value = isDirty
    }
    fun rosterIsDirty(): Boolean {
        return editRosterManager?.isRosterDirty() ?: false
    }

    /**
     * Drops the pending moves and redraws the editor, which also republishes the dirty flag; it
     * needs editRosterManager to be set.
     */
    fun clearRosterChanges() {
        editRosterManager?.clearRosterChanges()
        updateManageRosterState()
    }

    // Save / Submit Roster Updates
    fun saveRoster() {
        viewModelScope.launch(IO) {
            // Commissioner mode saves the commissioner's team; otherwise it saves the user's own
            // team.
            val teamId = when {
                isCommishEditLineup() -> {
                    commishEditLineupTeam?.teamId
                }
                else -> {
                    fantasyTeam?.teamId
                }
            }
            // With no payload the launch ends before the save state leaves its current value.
            val payload = editRosterManager?.createSubmitLineupPayload(teamId, lineupPoint, isCommishEditLineup()) ?: return@launch
            _manageRosterSaveState.value = UiState.Loading()
            val request = SubmitLineupRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, payload)
            val result = fetchNetworkResource { repo.submitLineup(request) }
            if (result.hasError()) {
                _manageRosterSaveState.value = UiState.Error(result.errorMessage)
                return@launch
            }

            // The Success below is published only after the refresh notification returns.
            RefreshManager.notifyOfActionAndWait(RefreshAction.UpdatedLineup)

            // The editor closes on Success, so this wait of EDIT_ROSTER_CLOSE_DELAY (500 ms) holds
            // the screen open briefly after the save.
            delay(EDIT_ROSTER_CLOSE_DELAY)
            _manageRosterSaveState.value = UiState.Success(true)
        }
    }

    fun resetSaveState() {
        _manageRosterSaveState.value = UiState.Reset()
    }

    /**
     * Returns null when no player is coming off injured status. Baseball uses the IL title and
     * text, and other sports the IR ones; the text is pluralized by the player count. Each player
     * is then added on its own line as name, position, the unicode_bullet string and pro team.
     */
    fun getPlayersComingOffInjuredAlert(): FantasyAlert? {
        val players = editRosterManager?.getPlayersComingOffInjured() ?: emptyList()
        if (players.isEmpty()) {
            return null
        }
        val baseball = fantasyTeam?.sport == "baseball"
        val titleId = if(baseball) R.string.manage_roster_coming_off_il_title else R.string.manage_roster_coming_off_ir_title
        val descId = if(baseball) R.plurals.manage_roster_coming_off_il_desc else R.plurals.manage_roster_coming_off_ir_desc

        val title = application.getString(titleId)
        val desc = application.resources.getQuantityString(descId, players.size)
        val playersList = players.map {
            // Players at a team position show their full name; others get the shortened name built
            // from first and last name.
            val playerName = if(FantasyDataUtils.isTeamPosition(fantasyTeam?.sport, it.player?.position)) {
                it.player?.fullname
            } else {
                FantasyDataUtils.shortenPlayerName(it.player?.firstname, it.player?.lastname)
            }

            "${playerName} ${it.player?.position} ${application.getString(R.string.unicode_bullet)} ${it.player?.pro_team}"
        }.joinToString("\n")
        val msg = "$desc\n\n${playersList}"
        return FantasyAlert(title, msg)
    }

    /**
     * Same layout as the injured alert, but for players coming off the minors, with one title and
     * text for every sport.
     */
    fun getPlayersComingOffMinorsAlert(): FantasyAlert? {
        val players = editRosterManager?.getPlayersComingOffMinors() ?: emptyList()
        if (players.isEmpty()) {
            return null
        }
        val title = application.getString(R.string.manage_roster_coming_off_minors_title)
        val desc = application.resources.getQuantityString(R.plurals.manage_roster_coming_off_minors_desc, players.size)
        val playersList = players.map {
            val playerName = if(FantasyDataUtils.isTeamPosition(fantasyTeam?.sport, it.player?.position)) {
                it.player?.fullname
            } else {
                FantasyDataUtils.shortenPlayerName(it.player?.firstname, it.player?.lastname)
            }

            "${playerName} ${it.player?.position} ${application.getString(R.string.unicode_bullet)} ${it.player?.pro_team}"
        }.joinToString("\n")
        val msg = "$desc\n\n${playersList}"
        return FantasyAlert(title, msg)
    }

    // endregion manage-roster

    fun forceRefreshIfNeeded() {
        // Reloads everything only when the base class reports that a refresh is due.
        if(shouldRefresh()) {
            initRosterAsync()
        }
    }

    /**
     * Ten actions need this screen to reload; handleRefreshRequest chooses how much to reload for
     * each.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return action is RefreshAction.SubmitAddDrop ||
                action is RefreshAction.SubmitTrade ||
                action is RefreshAction.RespondedToTradeOffer ||
                action is RefreshAction.UpdateTeamInfo ||
                action is RefreshAction.PendingAddDropWithdrawn ||
                action is RefreshAction.DecisionedPendingAddDrops ||
                action is RefreshAction.RostersReset ||
                action is RefreshAction.RefreshMyRoster ||
                action is RefreshAction.UpdatedLineup ||
                action is RefreshAction.KeepersUpdated
    }

    /**
     * Trades and withdrawn pending moves reload only the actions menu, and team info reloads only
     * the teams list. Lineup and keeper changes reload players, while every other accepted action
     * runs a full refresh.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        when {
            action is RefreshAction.SubmitAddDrop -> {
                // An add/drop that went to pending leaves the roster unchanged, so only the
                // actions menu is reloaded.
                if (action.addedToPending) {
                    refreshRosterActionsOnly()
                } else {
                    refresh()
                }
            }
            action is RefreshAction.SubmitTrade -> {
                refreshRosterActionsOnly()
            }
            action is RefreshAction.PendingAddDropWithdrawn -> {
                refreshRosterActionsOnly()
            }
            action is RefreshAction.UpdateTeamInfo -> {
                refreshTeamsOnly(fantasyTeam?.teamId)
            }
            action is RefreshAction.UpdatedLineup -> {
                refreshPlayers()
            }
            action is RefreshAction.KeepersUpdated -> {
                refreshPlayers()
            }
            else -> {
                refresh()
            }
        }
    }

    // region lineup-optimizer
    private val _optimizerUiState = MutableStateFlow<UiState<OptimizerViewData>>(UiState.Reset())
    val optimizerUiState: StateFlow<UiState<OptimizerViewData>> = _optimizerUiState
    /**
     * Moves through NONE, CAN_SAVE, SAVING and SAVED; it stays NONE when there is nothing to save.
     */
    private val _optimizerSaveState = MutableStateFlow(LineupOptimizerSaveState.NONE)
    val optimizerSaveState: StateFlow<LineupOptimizerSaveState> = _optimizerSaveState
    /**
     * URL-decoded optimizer payload from the last fetch; optimizeLineup submits it as it is.
     */
    private var optimizerPayload: String? = null

    /**
     * The optimizer's lineup for the team shown, read against the roster's own players. It can be
     * saved only when the lineup is not already optimal.
     */
    fun fetchOptimizer() {
        viewModelScope.launch(IO) {
            _optimizerUiState.value = UiState.Loading()
            _optimizerSaveState.value = LineupOptimizerSaveState.NONE
            // Uses the team the tab shows, falling back to the user's own team.
            val teamId = selectedTeam?.teamId ?: fantasyTeam?.teamId
            val result = fetchNetworkResource { repo.getLineupOptimizer(LineupOptimizerRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, teamId)) }
            if (result.hasError()) {
                _optimizerUiState.value = UiState.Error(result.errorMessage)
                return@launch
            }
            // Players come from the roster tab's manager, flattened across sections; with no
            // players response yet the list is empty.
            val players = rosterManager?.getRosterWithEmpty()?.rosterSections?.flatMap { it.players }.orEmpty()
            val viewData = OptimizerViewData.buildViewData(application, fantasyTeam, result.data, players)
            optimizerPayload = result.data?.lineup_optimizer?.payload?.let { URLDecoder.decode(it, "UTF-8") }
            _optimizerUiState.value = UiState.Success(viewData)
            // Saving is offered only when the lineup is not already optimal and a payload arrived;
            // otherwise the state stays NONE.
            if (!viewData.isAlreadyOptimized && optimizerPayload != null) {
                _optimizerSaveState.value = LineupOptimizerSaveState.CAN_SAVE
            }
        }
    }

    // Submits the optimizer's lineup as it came; a failed save can be tried again.
    fun optimizeLineup() {
        // With no payload nothing runs and the save state keeps its value.
        val payload = optimizerPayload ?: return
        viewModelScope.launch(IO) {
            _optimizerSaveState.value = LineupOptimizerSaveState.SAVING
            val result = fetchNetworkResource { repo.submitLineup(SubmitLineupRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, payload)) }
            if (result.hasError()) {
                // A failed save returns to CAN_SAVE, so the same payload can be submitted again.
                _optimizerSaveState.value = LineupOptimizerSaveState.CAN_SAVE
                return@launch
            }
            RefreshManager.notifyOfActionAndWait(RefreshAction.UpdatedLineup)
            _optimizerSaveState.value = LineupOptimizerSaveState.SAVED
        }
    }

    fun resetOptimizerSaveState() {
        _optimizerSaveState.value = LineupOptimizerSaveState.NONE
    }
    // endregion

    companion object {
        /**
         * Wait in milliseconds after a successful editor save before Success is published.
         */
        private const val EDIT_ROSTER_CLOSE_DELAY = 500L
        /**
         * View type whose players response can also build the editor.
         */
        private const val OVERVIEW_VIEW_TYPE = "overview"
        /**
         * Time the selected player is shown alone before its swap options appear.
         */
        private const val SELECT_PLAYER_DELAY_MILLIS = 450L
        /**
         * Time before the full roster is redrawn after a swap, move or unselect.
         */
        private const val UNSELECT_PLAYER_DELAY_MILLIS = 250L
    }
}
