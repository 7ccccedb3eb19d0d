/*
 * Loads a fantasy team's roster for a keeper-selection screen, lets the user toggle keepers, and
 * saves the choice. On construction it reads the team id from the navigation arguments in the
 * saved state and fetches roster players on the IO dispatcher, publishing Loading and then Error
 * or Success. handleSelectionChange edits a working copy of the selection and emits a change
 * event. saveSelections marks the data as saving, sends the keepers, and on success waits for
 * refresh listeners before emitting Updated.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.roster.KeeperSelectionRequest
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersRequest
import com.renvivex.sports.fantasy.repository.roster.RosterRepository
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class KeeperSelectionViewModel @Inject constructor(
    private val application: Application,
    private val repo: RosterRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    private val state: SavedStateHandle
) : ViewModel() {

    private val _keeperSelectionUiState: MutableStateFlow<UiState<KeeperSelectionViewData>> =
        MutableStateFlow(UiState.Reset())
    val keeperSelectionUiState: StateFlow<UiState<KeeperSelectionViewData>> =
        _keeperSelectionUiState

    private val _keeperSelectionEvent: MutableStateFlow<KeeperSelectionEvent?> =
        MutableStateFlow(null)
    val keeperSelectionEvent: StateFlow<KeeperSelectionEvent?> = _keeperSelectionEvent

    /**
     * Held view data, replaced by copies rather than mutated and republished as Success after each
     * change. It stays null until the first fetch succeeds, so toggles and saves do nothing before
     * then.
     */
    var keeperSelectionViewData: KeeperSelectionViewData? = null

    init {
        val args = KeeperSelectionFragmentArgs.fromSavedStateHandle(state)
        fetchRoster(args.teamId)
    }

    private fun fetchRoster(teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _keeperSelectionUiState.value = UiState.Loading()
            val request = RosterPlayersRequest(
                fantasyTeam?.sport,
                fantasyTeam?.league_id,
                teamId,
                "overview",
                null,
                null,
                null,
                null,
                null
            )
            val response = fetchNetworkResource { repo.getRosterPlayers(request) }
            // On error the held view data is left as it was, and only the error message is
            // published.
            if (response.hasError()) {
                _keeperSelectionUiState.value = UiState.Error(response.errorMessage)
                return@launch
            }

            keeperSelectionViewData = KeeperSelectionViewData.buildViewData(
                application,
                response.data as RosterPlayersBody,
                fantasyTeam,
                teamId
            )

            _keeperSelectionUiState.value = UiState.Success(keeperSelectionViewData)
        }
    }

    fun handleSelectionChange(playerId: String) {
        keeperSelectionViewData?.let {
            // Selection changes are only accepted while no save is in progress
            if (it.isSaving != false) return
            val currentKeepers = it.tempSelectedKeepers.toMutableList()
            // Toggles one id: a present id is removed and an absent one is added. For example,
            // with saved [a, b] and working [a, b], toggling c gives [a, b, c].
            if (currentKeepers.contains(playerId)) {
                currentKeepers.remove(playerId)
            } else {
                currentKeepers.add(playerId)
            }

            keeperSelectionViewData = it.copy(
                tempSelectedKeepers = currentKeepers
            )

            _keeperSelectionUiState.value = UiState.Success(keeperSelectionViewData)

            // Both lists are sorted before comparing, so order does not matter. Working [b, a]
            // against saved [a, b] gives canSave false, while [a, b, c] gives size "3" and canSave
            // true. The last argument marks the event as not saving.
            val changeEvent = KeeperSelectionEvent.KeeperSelectionChange(
                currentKeepers.size.toString(),
                currentKeepers.sorted() != it.selectedKeepers.sorted(),
                false
            )
            _keeperSelectionEvent.value = changeEvent
        }
    }

    fun saveSelections() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no loaded data the coroutine ends without any state change or event.
            keeperSelectionViewData?.let { viewData ->
                keeperSelectionViewData = viewData.copy(
                    isSaving = true
                )

                _keeperSelectionUiState.value = UiState.Success(keeperSelectionViewData)
                // canSave is set to true here whatever the diff, with isSaving set so the screen
                // can show progress.
                val event = KeeperSelectionEvent.KeeperSelectionChange(
                    selectionSize = viewData.tempSelectedKeepers.size.toString(),
                    canSave = true,
                    isSaving = true
                )
                _keeperSelectionEvent.value = event

                // The payload maps this team's id to the working list, and the "!!" throws if
                // teamId is null.
                val payload = KeeperSelectionPayload(
                    action = "owner",
                    keepers = mapOf(viewData.teamId!! to viewData.tempSelectedKeepers)
                ).toJsonString()

                val keeperRequest = KeeperSelectionRequest(
                    payload = payload,
                    leagueId = fantasyTeam?.league_id,
                    sport = fantasyTeam?.sport
                )
                val response = fetchNetworkResource { repo.updateKeepers(keeperRequest) }
                if (response.hasError()) {
                    // Copies the pre-save data, which keeps the working selection, so the user can
                    // retry. Only isSaving is reset before the error event.
                    keeperSelectionViewData = viewData.copy(isSaving = false)
                    _keeperSelectionUiState.value = UiState.Success(keeperSelectionViewData)
                    _keeperSelectionEvent.value = KeeperSelectionEvent.Error(response.errorMessage)
                    return@launch
                }

                // On success isSaving stays true, which keeps handleSelectionChange blocked.
                // Updated is sent only after refresh listeners are notified and the delay has
                // passed.
                RefreshManager.notifyOfActionAndWait(RefreshAction.KeepersUpdated)
                delay(SELECT_KEEPERS_CLOSE_DELAY)
                _keeperSelectionEvent.value = KeeperSelectionEvent.Updated
            }
        }
    }

    companion object {
        /**
         * Pause in milliseconds between the refresh finishing and the Updated event.
         */
        private const val SELECT_KEEPERS_CLOSE_DELAY = 500L
    }
}
