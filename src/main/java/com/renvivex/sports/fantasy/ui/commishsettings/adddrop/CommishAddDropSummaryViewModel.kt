/*
 * Backs the commissioner's add/drop summary screen. On construction it reads the flow arguments,
 * fetches team info and league dates in parallel, and publishes the combined view data as UI
 * state. Selection methods then rebuild that view data from a private cached copy and re-emit it,
 * recomputing whether anything is selected. submitAddDropTransaction turns the cached selections,
 * effective point and offer into a JSON payload and sends it. The result is reported once as an
 * event rather than as state.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.CommishToolsAddDropFlowArgs
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueDatesRequest
import com.renvivex.sports.fantasy.repository.league.LeagueDatesResponse
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.TeamInfoRequest
import com.renvivex.sports.fantasy.repository.league.TeamInfoResponse
import com.renvivex.sports.fantasy.repository.roster.SubmitAddDropRequest
import com.renvivex.sports.fantasy.ui.commishsettings.SubmitCommishAddDropPayload
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import javax.inject.Inject
import kotlin.comparisons.compareBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommishAddDropSummaryViewModel @Inject constructor(
    private val application: Application,
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Cached copy of what the last Success state carries, null until the initial load succeeds;
     * methods that dereference it with !! require that load to have completed first.
     */
    private var viewData: CommishAddDropSummaryViewData? = null

    private val _summaryUiState = MutableStateFlow<UiState<CommishAddDropSummaryViewData>>(UiState.Reset())
    /**
     * Moves from Reset to Loading, then to Error or Success; the selection methods re-emit Success
     * after each change.
     */
    val summaryUiSate: StateFlow<UiState<CommishAddDropSummaryViewData>>
        get() = _summaryUiState

    /**
     * No replay is configured, so an event emitted while nothing is collecting is dropped.
     */
    private val _addDropEvents = MutableSharedFlow<UiState<String>>()
    val addDropEvents: SharedFlow<UiState<String>>
        get() = _addDropEvents

    /**
     * True whenever at least one selection list, of any type, is non-empty.
     */
    private val _canProceed = MutableStateFlow(false)
    val canProceed: StateFlow<Boolean>
        get() = _canProceed

    /**
     * Set true when a submission starts and reset to false only on failure; after a success it
     * stays true.
     */
    private val _submissionInProgress = MutableStateFlow(false)
    val submissionInProgress: StateFlow<Boolean>
        get() = _submissionInProgress

    /**
     * Captured from the flow arguments because the submit payload needs it later and fails on
     * null.
     */
    private var teamId: String? = null

    init {
        // Loading begins as soon as the view model is created, using the arguments stored in the
        // saved state.
        with(CommishToolsAddDropFlowArgs.fromSavedStateHandle(state)) {
            this@CommishAddDropSummaryViewModel.teamId = this.teamId
            fetchTeamInfo(this.teamId, policy, isDailyLineup, minimumOffer, remainingFabBudget)
        }
    }

    private fun fetchTeamInfo(teamId: String, policy: String, isDailyLineup: Boolean, minimumOffer: Int, remainingFabBudget: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _summaryUiState.value = UiState.Loading()

            // Both requests take sport and league id from the injected team, so they carry nulls
            // when no team is present.
            val request = TeamInfoRequest(fantasyTeam?.sport, fantasyTeam?.league_id, teamId)
            val leagueDatesRequest = LeagueDatesRequest(fantasyTeam?.sport, fantasyTeam?.league_id)

            var teamResponse: TeamInfoResponse? = null
            var leagueDatesResponse: LeagueDatesResponse? = null

            // The two fetches run as concurrent children, and each writes only its own local
            // result. On failure a fetch sets Error state instead.
            val teamJob = launch {
                val network = fetchNetworkResource {
                    repo.getTeamInfo(request)
                }
                if (network.hasError()) {
                    _summaryUiState.value = UiState.Error(network.errorMessage)
                    return@launch
                } else {
                    teamResponse = network.data
                }
            }

            val leagueDateJob = launch {
                val network = fetchNetworkResource {
                    repo.getLeagueDates(leagueDatesRequest)
                }
                if (network.hasError()) {
                    _summaryUiState.value = UiState.Error(network.errorMessage)
                    return@launch
                } else {
                    leagueDatesResponse = network.data
                }
            }

            // Both children must finish before the state check below, or a late error could
            // overwrite a Success.
            teamJob.join()
            leagueDateJob.join()

            // If either fetch failed, no view data is built, and the error written last is the one
            // shown.
            if (_summaryUiState.value is UiState.Error) return@launch

            viewData = CommishAddDropSummaryViewData.buildViewData(
                teamResponse,
                leagueDatesResponse,
                isDailyLineup,
                policy,
                minimumOffer,
                remainingFabBudget,
                fantasyTeam,
                application
            )

            _summaryUiState.value = UiState.Success(viewData)
        }
    }

    /**
     * Ignored unless data is loaded; the index is not range-checked here, and submit falls back to
     * a null effective point if it is out of range.
     */
    fun selectEffectivePeriod(selectedPeriodIndex: Int) {
        if(_summaryUiState.value !is UiState.Success) return

        viewData = viewData?.copy(selectedEffectiveIndex = selectedPeriodIndex)
        _summaryUiState.value = UiState.Success(viewData)
    }

    /**
     * Only read at submit time when the lineup is daily; otherwise the period index is used.
     */
    fun selectEffectiveDate(selectedDate: String) {
        if(_summaryUiState.value !is UiState.Success) return

        viewData = viewData?.copy(selectedDate = selectedDate)
        _summaryUiState.value = UiState.Success(viewData)
    }

    fun selectPlayerToAdd(player: PlayerCellData) {
        // Anything not on waivers is treated as a free agent here, unlike in deselectPlayer, which
        // also has a DROP case.
        val selectedPlayerType = if (player.fantasyTeamStatus is FantasyTeamStatus.OnWaivers) {
            SelectedPlayerType.WAIVERS
        } else {
            SelectedPlayerType.FREE_AGENT
        }
        // Appends without a duplicate check, then sorts by last name.
        val mutableSelectedPlayers = viewData!!.selectedPlayersToAddDrop[selectedPlayerType].orEmpty() + player
        val sortedSelectedPlayers = mutableSelectedPlayers.sortedBy { it.lastName }

        // The map is rebuilt sorted by enum ordinal, so sections keep declaration order however
        // entries were added.
        viewData = viewData?.copy(selectedPlayersToAddDrop = (viewData!!.selectedPlayersToAddDrop + (selectedPlayerType to sortedSelectedPlayers)).toSortedMap(compareBy<SelectedPlayerType> { it.ordinal }))
        _summaryUiState.value = UiState.Success(viewData)
        updateProceedState(viewData?.selectedPlayersToAddDrop ?: emptyMap())
    }

    fun setPlayersToDrop(players: List<PlayerCellData>) {
        // Replaces the whole DROP list rather than appending to it.
        viewData = viewData?.copy(selectedPlayersToAddDrop = (viewData!!.selectedPlayersToAddDrop + (SelectedPlayerType.DROP to players.sortedBy { it.lastName })).toSortedMap(
            compareBy<SelectedPlayerType> { it.ordinal }))
        _summaryUiState.value = UiState.Success(viewData)
        updateProceedState(viewData?.selectedPlayersToAddDrop ?: emptyMap())
    }

    fun deselectPlayer(player: PlayerCellData) {
        val selectedPlayerType = if (player.fantasyTeamStatus is FantasyTeamStatus.FreeAgent) {
            SelectedPlayerType.FREE_AGENT
        } else if (player.fantasyTeamStatus is FantasyTeamStatus.OnWaivers) {
            SelectedPlayerType.WAIVERS
        } else {
            SelectedPlayerType.DROP
        }
        // Removes the first equal element; an unknown player leaves the list unchanged, and an
        // emptied list stays in the map.
        val mutableSelectedPlayers = viewData!!.selectedPlayersToAddDrop[selectedPlayerType].orEmpty() - player
        viewData = viewData?.copy(selectedPlayersToAddDrop = (viewData!!.selectedPlayersToAddDrop + (selectedPlayerType to mutableSelectedPlayers)).toSortedMap(compareBy<SelectedPlayerType> { it.ordinal }))
        _summaryUiState.value = UiState.Success(viewData)
        updateProceedState(viewData?.selectedPlayersToAddDrop ?: emptyMap())
    }

    /**
     * Returns free-agent ids first, then waiver ids; it returns an empty list when neither type
     * has an entry.
     */
    fun getPlayerToAdd(): List<String?> {
        val freeAgents = viewData!!.selectedPlayersToAddDrop[SelectedPlayerType.FREE_AGENT]
        val waivers = viewData!!.selectedPlayersToAddDrop[SelectedPlayerType.WAIVERS]

        return buildList {
            freeAgents?.mapTo(this) { it.id }
            waivers?.mapTo(this) { it.id }
        }
    }

    fun getPlayersToDrop(): List<String?> {
        return viewData!!.selectedPlayersToAddDrop[SelectedPlayerType.DROP]?.map { it.id } ?: emptyList()
    }

    /**
     * No Success guard; passing null clears the amount, so submit falls back as described below.
     */
    fun setOfferAmount(offerAmount: Int?) {
        viewData = viewData!!.copy(offerAmount = offerAmount)
        _summaryUiState.value = UiState.Success(viewData)
    }

    /**
     * Empty lists don't count: {WAIVERS: [], DROP: [p]} flattens to [p], giving true.
     */
    fun updateProceedState(selectedPlayers: Map<SelectedPlayerType, List<PlayerCellData>>) {
        _canProceed.value = selectedPlayers.values.flatten().isNotEmpty()
    }

    fun submitAddDropTransaction(isImmediate: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _submissionInProgress.emit(true)
            val adds = buildList {
                addAll(viewData?.selectedPlayersToAddDrop?.get(SelectedPlayerType.FREE_AGENT)?.map { it.id } ?: emptyList())
                addAll(viewData?.selectedPlayersToAddDrop?.get(SelectedPlayerType.WAIVERS)?.map { it.id } ?: emptyList())
            }
            val drops = viewData?.selectedPlayersToAddDrop?.get(SelectedPlayerType.DROP)?.map { it.id }

            // Daily lineups send the chosen date. Otherwise the option at selectedEffectiveIndex
            // is sent, with 0 used when the index is null, and null when it is out of range.
            val effectiveDate = if (viewData?.isDailyLineup == true) {
                viewData?.selectedDate
            } else {
                viewData?.effectiveOptions?.getOrNull(viewData?.selectedEffectiveIndex ?: 0)?.value
            }

            // With offerAmount null and minimumOffer 5, an immediate submit sends 0 and a waiver
            // submit sends 5; a set offer wins in both cases.
            val offerAmount = when {
                isImmediate -> viewData?.offerAmount ?: 0
                else -> viewData?.offerAmount ?: viewData?.minimumOffer
            }

            // Empty adds are sent as null. Drops are null only when there is no DROP entry; an
            // entry emptied by deselection is sent as an empty list. The bid is included only
            // under a FAB policy.
            val payload = SubmitCommishAddDropPayload(
                add_player_id = adds.takeIf { it.isNotEmpty() },
                drop_player_id = drops,
                team = teamId!!,
                execute_immediately = if (isImmediate) 1 else 0,
                effective_point = effectiveDate,
                faab_bid_amount = if (FantasyDataUtils.isFabPolicy(viewData?.policy)) offerAmount.toString() else null
            )

            val request = SubmitAddDropRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, payload.toJsonString())

            val response = fetchNetworkResource {
                repo.submitCommishAddDrop(request)
            }

            // Only the failure path clears the progress flag, so the screen can retry.
            if (response.hasError()) {
                _submissionInProgress.value = false
                _addDropEvents.emit(UiState.Error(response.errorMessage))
            } else {
                val messageResId = when {
                    isImmediate -> R.string.commish_tools_add_drop_success_processed
                    else -> R.string.commish_tools_add_drop_success_waivers
                }

                // The flag is true for non-immediate submissions, and the success message is
                // emitted only after this call returns.
                RefreshManager.notifyOfActionAndWait(RefreshAction.SubmitAddDrop(!isImmediate))
                _addDropEvents.emit(UiState.Success(application.getString(messageResId)))
            }
        }
    }
}
