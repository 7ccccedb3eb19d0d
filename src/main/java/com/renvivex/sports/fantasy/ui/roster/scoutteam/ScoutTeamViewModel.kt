/*
 * Loads the scout team screen: on creation it fetches the roster views used as filters, and once
 * they arrive it fetches the scout team for the selected filter. Results reach the UI through
 * three state flows, which carry the screen state, the last error event and the id of a player
 * being removed. Filter changes, player removal and refresh actions all end in fetchScoutTeam,
 * which reads the selected filter's keys. The filter data must be loaded before any scout team
 * fetch, since that fetch dereferences it.
 */
package com.renvivex.sports.fantasy.ui.roster.scoutteam

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.player.PlayerRepository
import com.renvivex.sports.fantasy.repository.player.ScoutPayload
import com.renvivex.sports.fantasy.repository.player.ScoutPayloadPlayer
import com.renvivex.sports.fantasy.repository.player.ScoutPlayerRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.repository.roster.RosterViewsRequest
import com.renvivex.sports.fantasy.repository.roster.ScoutTeamRequest
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class ScoutTeamViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    private val playerRepo: PlayerRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : RefreshableViewModel() {

    /**
     * Null until fetchFilters succeeds; fetchScoutTeam uses it with !! and must not run before
     * then.
     */
    private var filterViewData: ScoutTeamFilterViewData? = null
    private var scoutTeamViewData: ScoutTeamViewData? = null
    /**
     * Latest fetch started by updateSelectedView, kept so a newer selection can cancel it.
     */
    private var selectedViewJob: Job? = null

    private val _scoutTeamUiState = MutableStateFlow<UiState<ScoutTeamViewData>>(UiState.Reset())
    val scoutTeamUiState: StateFlow<UiState<ScoutTeamViewData>> = _scoutTeamUiState

    /**
     * Holds the latest event until clearEvents resets it to null.
     */
    private val _scoutTeamEvents = MutableStateFlow<ScoutTeamEvent?>(null)
    val scoutTeamEvents: StateFlow<ScoutTeamEvent?> = _scoutTeamEvents

    private val _removingPlayerIdState = MutableStateFlow<String?>(null)
    val removingPlayerIdState: StateFlow<String?> = _removingPlayerIdState

    init {
        fetchFilters()
    }

    private suspend fun fetchScoutTeam(showLoadingFullscreen: Boolean = true) {
        if (showLoadingFullscreen) _scoutTeamUiState.value = UiState.Loading()
        // Example: section index 1 and filter index 2 read
        // filterSections[1].items[2].keys["view"]; an out-of-range index or a missing key yields
        // null, and a null index falls back to 0.
        val view = filterViewData?.filterSections?.getOrNull((filterViewData?.selectedSectionIndex
            ?: 0))?.items?.getOrNull(filterViewData?.selectedFilterIndex ?: 0)?.let {
            it.keys?.get("view")
        }
        val statsPeriod =
            filterViewData?.filterSections?.getOrNull((filterViewData?.selectedSectionIndex
                ?: 0))?.items?.getOrNull(filterViewData?.selectedFilterIndex ?: 0)?.let {
                it.keys?.get("stats_period")
            }
        val statsType =
            filterViewData?.filterSections?.getOrNull((filterViewData?.selectedSectionIndex
                ?: 0))?.items?.getOrNull(filterViewData?.selectedFilterIndex ?: 0)?.let {
                it.keys?.get("stats_type")
            }
        val request = ScoutTeamRequest(
            fantasyTeam?.sport,
            fantasyTeam?.leagueId,
            view,
            statsType,
            statsPeriod
        )
        val result = fetchNetworkResource { repo.getScoutTeam(request) }
        // A cancelled fetch, for example one replaced by a newer filter choice, stops here instead
        // of overwriting the state with stale data.
        currentCoroutineContext().ensureActive()
        if (result.hasError()) {
            _scoutTeamEvents.value = ScoutTeamEvent.Error(result.errorMessage)
            _scoutTeamUiState.value = UiState.Reset()
            return
        }
        val viewData = ScoutTeamViewData.buildViewData(
            application, result.data,
            fantasyTeam, filterViewData!!
        )
        scoutTeamViewData = viewData
        _scoutTeamUiState.value = UiState.Success(viewData)
    }

    private fun fetchFilters() {
        // The Loading state is published before the request, so the screen shows loading for the
        // whole filter and team chain.
        viewModelScope.launch(Dispatchers.IO) {
            _scoutTeamUiState.value = UiState.Loading()
            val result = fetchNetworkResource {
                repo.getRosterViews(
                    RosterViewsRequest(
                        fantasyTeam?.sport,
                        fantasyTeam?.leagueId
                    )
                )
            }
            // On failure filterViewData stays null, which makes a later refresh call fetchFilters
            // again.
            if (result.hasError()) {
                _scoutTeamEvents.value = ScoutTeamEvent.Error(result.errorMessage)
                _scoutTeamUiState.value = UiState.Reset()
                return@launch
            }
            filterViewData = ScoutTeamFilterViewData.buildViewData(
                application,
                result.data
            )
            // Runs in the same coroutine after filterViewData is set, which is the order that
            // fetchScoutTeam needs.
            fetchScoutTeam()
        }
    }

    /**
     * Sends a single delete entry for the player. The removing id is cleared after both success
     * and failure, and on success the list reloads without the full-screen loader.
     */
    fun removeScoutPlayer(playerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _removingPlayerIdState.value = playerId
            val body = ScoutPayload(
                listOf(
                    ScoutPayloadPlayer(
                        id = playerId,
                        state = "delete"
                    )
                )
            ).toJsonString()
            val request = ScoutPlayerRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, body)
            val result = fetchNetworkResource { playerRepo.updateScoutPlayer(request) }
            if (result.hasError()) {
                _scoutTeamEvents.value = ScoutTeamEvent.Error(result.errorMessage)
                _removingPlayerIdState.value = null
                return@launch
            }
            fetchScoutTeam(false)
            _removingPlayerIdState.value = null
        }

    }

    /**
     * Publishes the new selection at once with isChangingSelectedView set, then loads data for it;
     * if no view data exists yet, the copy is null.
     */
    fun updateSelectedView(sectionIndex: Int, itemIndex: Int) {
        filterViewData = filterViewData?.copy(
            selectedSectionIndex = sectionIndex, selectedFilterIndex = itemIndex
        )
        filterViewData?.let {
            scoutTeamViewData = scoutTeamViewData?.copy(
                filterViewData = it, isChangingSelectedView = true
            )
            _scoutTeamUiState.value = UiState.Success(scoutTeamViewData)
        }
        // Cancels the previous fetch so that only the most recent selection can update the state.
        selectedViewJob?.cancel()
        selectedViewJob = viewModelScope.launch { fetchScoutTeam(false) }
    }

    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        // SubmitAddDrop triggers a refresh only when addedToPending is false; any other action
        // type gives false.
        return action == RefreshAction.ScoutTeamUpdated ||
                ((action as? RefreshAction.SubmitAddDrop)?.addedToPending == false)
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        // If the filters were never loaded, the whole chain starts again; otherwise only the team
        // reloads, with the full-screen loader.
        if (filterViewData == null) fetchFilters() else fetchScoutTeam()
    }

    fun clearEvents() {
        _scoutTeamEvents.value = null
    }

}
