/*
 * Loads one team's roster for the commissioner drop screen and tracks which players are picked.
 * initialize reads teamId from the SavedStateHandle, and a coroutine on the IO dispatcher then
 * fetches the roster, builds CommishDropViewData and publishes Loading, Error, Empty or Success
 * through rosterUiState. viewData keeps the latest built data, and playerClicked and
 * getSelectedPlayers read it and replace it. Before a fetch succeeds, viewData is null, so
 * getSelectedPlayers returns an empty list.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersRequest
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommishAddDropDropViewModel @Inject constructor(
    private val application: Application,
    internal val repo: LeagueRepository,
    private val fantasyTeam: FantasyTeam?,
    private val state: SavedStateHandle
) : ViewModel() {

    /**
     * The flow starts in Reset, so observers see no roster until initialize runs.
     */
    private val _rosterUiState = MutableStateFlow<UiState<CommishDropViewData>>(UiState.Reset())
    val rosterUiState: StateFlow<UiState<CommishDropViewData>> = _rosterUiState
    private var viewData: CommishDropViewData? = null

    fun initialize(selectedPlayerIds: List<String>) {
        // This throws IllegalArgumentException if teamId is missing from the saved state or is
        // null there.
        val args = CommishAddDropDropFragmentArgs.fromSavedStateHandle(state)
        fetchRostersPlayers(args.teamId, selectedPlayerIds)
    }

    private fun fetchRostersPlayers(teamId: String, selectedPlayerIds: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // MutableStateFlow.value may be set from any thread, so Loading and Error are sent
            // straight from the IO dispatcher.
            _rosterUiState.value = UiState.Loading()
            val result = fetchNetworkResource {
                val params = RosterPlayersRequest(
                    sport = fantasyTeam?.sport,
                    leagueId = fantasyTeam?.leagueId,
                    team_id = teamId,
                    view = "overview",
                    lineup_period = null,
                    lineup_point = null,
                    stats_type = null,
                    stats_period = null,
                    timeframe = null
                )
                repo.getRosterPlayers(params)
            }

            // On error, viewData keeps its earlier value and is not rebuilt.
            if (result.hasError()) {
                _rosterUiState.value = UiState.Error(result.errorMessage)
                return@launch
            }

            val builtViewData = CommishDropViewData.buildViewData(
                sections = result.data?.players?.sections?.filterNotNull() ?: emptyList(),
                alreadySelectedPlayerIds = selectedPlayerIds,
                fantasyTeam = fantasyTeam,
                context = application
            )


            withContext(Dispatchers.Main) {
                viewData = builtViewData
                // Empty is chosen when no section survived the filter in buildViewData, for
                // example when every section had no roster players.
                if (viewData?.rosterSections.orEmpty().isEmpty()) {
                    _rosterUiState.value = UiState.Empty()
                } else {
                    _rosterUiState.value = UiState.Success(viewData)
                }
            }

        }
    }

    fun playerClicked(player: PlayerCellData) {
        // Clicking toggles membership: a copy of the ids is changed and written back through copy,
        // so tapping the same player twice restores the original list.
        val currentSelectedPlayerIds = viewData?.selectedPlayerIds.orEmpty().toMutableList()
        if (currentSelectedPlayerIds.contains(player.id)) {
            currentSelectedPlayerIds -= player.id
        } else {
            currentSelectedPlayerIds += player.id
        }
        viewData = viewData?.copy(selectedPlayerIds = currentSelectedPlayerIds)
        _rosterUiState.value = UiState.Success(viewData)
    }

    /**
     * Sections are walked in order and players whose id is selected are kept, so the result
     * follows roster order rather than click order. A player listed in two sections is returned
     * twice.
     */
    fun getSelectedPlayers(): List<PlayerCellData> {
        val allPlayers: MutableList<PlayerCellData> = mutableListOf()
        viewData?.rosterSections?.forEach { section ->
            val selectedPlayers = section.rosterPlayers.filter {
                viewData?.selectedPlayerIds?.contains(it.id) == true
            }
            allPlayers.addAll(selectedPlayers)
        }
        return allPlayers
    }

}
