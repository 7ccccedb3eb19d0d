/*
 * Loads the user's teams from the server, splits them into a sorted shown list and a hidden list,
 * and publishes a flat list of items for a recycler view through a state flow. Drag and move calls
 * change the two lists in place and rebuild the item list each time. Each team's originalPos
 * records its place when loaded, so later changes in order and visibility can be found. Saving
 * stores the shown order through the lobby repository, sends only visibility changes to the
 * server, then refreshes the lobby. Loading starts from init, and the move calls act only after
 * that load has produced data.
 */
package com.renvivex.sports.fantasy.ui.manageteams

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.team.SpoeTeam
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.data.team.toSortedList
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.ManageTeamsRequest
import com.renvivex.sports.fantasy.repository.UpdateManageTeamsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.ui.lobby.LobbyRepository
import com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsItem.Team
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ManageTeamsViewModel @Inject constructor(
    private val application: Application,
    val fantasySharedPref: FantasySharedPref,
    private val repo: FantasyRepository,
    private val lobbyRepo: LobbyRepository,
    val fantasyTeam: FantasyTeam?
) : ViewModel() {

    /**
     * Holds the loading flag, the loaded or failed team data, and isDirty. The move methods
     * replace only the data inside the existing result, so they leave it null if loading has not
     * finished.
     */
    private val _manageTeamsUiState = MutableStateFlow(ManageTeamsUiState())
    val manageTeamsUiState: StateFlow<ManageTeamsUiState> = _manageTeamsUiState

    private val _saveManageTeamsUiState = MutableStateFlow(SaveManageTeamsUiState())
    val saveManageTeamsUiState: StateFlow<SaveManageTeamsUiState> = _saveManageTeamsUiState

    /**
     * The order of showTeams is both the display order and the league order saved.
     * Team.originalPos is the index after sorting at load time, or POSITION_HIDDEN for a team that
     * was hidden at load time.
     */
    private val showTeams = ArrayList<Team>()
    private val hideTeams = ArrayList<Team>()

    init {
        fetchManageTeams()
    }

    private fun fetchManageTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            //update
            _manageTeamsUiState.value =
                _manageTeamsUiState.value.copy(
                    loading = true
                )

            //IO call
            val spoeRequest = ManageTeamsRequest()
            // On success the body is turned into ManageTeamsInfo, which also fills showTeams and
            // hideTeams. On failure the error is published unchanged.
            val resource = fetchNetworkResource {
                repo.getUserSpoe(spoeRequest)
            }.let {
                if (it.isSuccessful()) {
                    it.toData(buildFromSpoe(it.data!!))
                } else {
                    it.toError()
                }
            }
            //update
            _manageTeamsUiState.value =
                _manageTeamsUiState.value.copy(
                    loading = false,
                    manageTeamsInfo = resource
                )
        }
    }

    fun save() {
        viewModelScope.launch(Dispatchers.IO) {
            //saving and global error cleared
            _saveManageTeamsUiState.value =
                _saveManageTeamsUiState.value.copy(
                    loading = true,
                    manageTeamsSaved = null
                )

            // Runs on every save, even when nothing changed, so the lobby always gets the current
            // shown order before any visibility request.
            val orderedLeagueIds = showTeams.map {
                it.team
            }
            lobbyRepo.setLeagueOrder(orderedLeagueIds)

            //done with leagues re-order
            _saveManageTeamsUiState.value =
                _saveManageTeamsUiState.value.copy(
                    loading = true
                )

            // A plain reorder sends no server request. Only teams hidden at load and now shown are
            // sent with visible "1", and only teams shown at load and now hidden are sent with
            // visible "0".
            val spoeUpdatedShow = getTeamsMovedToShow().map {
                it.team.copy(visible = "1")
            }
            val spoeUpdatedHide = getChangedHideTeams().map {
                it.team.copy(visible = "0")
            }

            if (spoeUpdatedShow.isNotEmpty() || spoeUpdatedHide.isNotEmpty()) {
                //send visibility changes to spoe
                val updatedTeams = spoeUpdatedShow + spoeUpdatedHide
                val spoePayload = ManageTeamsPayload(updatedTeams).toJsonString()
                val request = UpdateManageTeamsRequest(spoePayload)
                val resource = fetchNetworkResource {
                    repo.putUserSpoe(request)
                }.let { response ->
                    if (!response.isSuccessful()) {
                        response.toError()
                    } else {
                        val resultData = response.data
                        // A successful response with warnings is still reported as a failure, with
                        // every warning message joined by a blank line.
                        if (resultData != null && resultData.hasWarnings()) {
                            //server returned warnings, report them as an error
                            val allMessages = resultData.warnings?.map { messages ->
                                messages.message
                            }?.joinToString("\n\n")
                            DataOrError(
                                exception = Exception(
                                    allMessages
                                )
                            )
                        } else {//SUCCESS!!!!
                            //if fav team hidden, set to first league in show teams
                            val isFavHidden = getChangedHideTeams().any {
                                it.team.key == fantasyTeam?.spoeKey
                            }

                            if (isFavHidden) {
                                // The first shown team becomes the current team. With no shown
                                // teams left, the sport of the old team is kept, or "football" if
                                // there was none, along with the literal league id "dummy-league".
                                val newCurrentTeam = showTeams.firstOrNull()?.team?.let {
                                    FantasyTeam(
                                        sport = showTeams.first().team.sport,
                                        league_id = it.getLeagueIdFromKey()
                                    )
                                } ?: FantasyTeam(
                                    sport = fantasyTeam?.sport ?: "football",
                                    league_id = "dummy-league"
                                )

                                fantasySharedPref.setFantasyTeam(newCurrentTeam)
                            }

                            //update lobby teams list
                            updateLobby()

                            // The lobby is refreshed before success is reported, so observers see
                            // the saved state only after the refresh.
                            response.toData(true)
                        }
                    }
                }
                _saveManageTeamsUiState.value =
                    _saveManageTeamsUiState.value.copy(
                        loading = false,
                        manageTeamsSaved = resource
                    )
            } else {
                //update lobby teams list
                updateLobby()

                // Nothing to send to the server, so success is produced locally with HTTP 200
                // after the lobby refresh.
                _saveManageTeamsUiState.value =
                    _saveManageTeamsUiState.value.copy(
                        loading = false,
                        manageTeamsSaved = DataOrError(
                            data = true,
                            statusCode = HttpURLConnection.HTTP_OK
                        )
                    )
            }
        }
    }

    /**
     * Refreshes lobby user teams and scores
     */
    private suspend fun updateLobby() {
        lobbyRepo.refreshUserTeams(false)
        lobbyRepo.refreshMyScores()
    }

    /**
     * Visible teams are sorted together across all sports, and each gets its index after sorting
     * as originalPos. Hidden teams keep the order the server gave and get POSITION_HIDDEN. Both
     * lists are appended to and never cleared, so this relies on running once per view model.
     */
    private fun buildFromSpoe(spoeBody: UserSpoeBody): ManageTeamsInfo {
        val teamsToSort = ArrayList<SpoeTeam>()
        spoeBody.sports?.forEach {
            it.teams?.forEach { team ->
                when (team.isVisible()) {
                    true -> teamsToSort.add(team)
                    false -> hideTeams.add(Team(team = team, isShowTeam = false, originalPos = POSITION_HIDDEN))
                }
            }
        }
        //show teams in overall sorted order
        teamsToSort.toSortedList(fantasySharedPref).toMutableList().let { sortedTeams ->
            sortedTeams.forEachIndexed { index, spoeTeam ->
                showTeams.add(
                    Team(
                        team = spoeTeam,
                        isShowTeam = true,
                        originalPos = index
                    )
                )
            }
        }
        return buildData()
    }

    private fun isInShowTeamsRange(position: Int): Boolean {
        // Returns false until team data has loaded, which makes moveShownLeague do nothing before
        // then.
        return _manageTeamsUiState.value.manageTeamsInfo?.data?.showTeamsRange?.contains(position)
            ?: false
    }

    /**
     * Returns true if any show or hide teams have change position or visibility
     */
    private fun isDirty(): Boolean {
        return getChangedShowTeams().isNotEmpty() || getChangedHideTeams().isNotEmpty()
    }

    /**
     * Returns teams which have changed position. Only will return show teams not Divider or headers
     */
    private fun getChangedShowTeams(): List<Team> {
        // Any shift counts as a change. Moving index 0 to index 2 among three teams changes all
        // three indexes. A team moved in from hidden always counts because its originalPos is -1.
        return showTeams.filterIndexed { index, team ->
            team.originalPos != index
        }
    }

    /**
     * Returns spoe teams visibility has changed from original to false
     */
    private fun getChangedHideTeams(): List<Team> {
        // A hidden team moved back to shown keeps its originalPos and leaves this list, so undoing
        // a hide no longer counts as a change.
        return hideTeams.filter {
            it.originalPos != POSITION_HIDDEN
        }
    }

    /**
     * Returns spoe teams visibility has changed from original to true
     */
    private fun getTeamsMovedToShow(): List<Team> {
        return showTeams.filter {
            it.originalPos == POSITION_HIDDEN
        }
    }

    /**
     * Both adapter positions must fall inside the shown teams, so headers, the divider and hidden
     * teams cannot be drag targets. Example: with showTeamsRange 2..4, adapter positions 3 and 4
     * map to list indexes 1 and 2.
     */
    fun moveShownLeague(fromPosition: Int, toPosition: Int) {
        if (isInShowTeamsRange(fromPosition) && isInShowTeamsRange(toPosition)) {
            val fromListPosition = showTeamsPositionFromAdapterPosition(fromPosition)
            val toListPosition = showTeamsPositionFromAdapterPosition(toPosition)

            val movedTeam = showTeams[fromListPosition]

            // After removeAt shrinks the list, inserting at the target index puts the team exactly
            // at the target adapter position, whether it moves up or down.
            showTeams.removeAt(fromListPosition)
            showTeams.add(toListPosition, movedTeam)

            val manageTeamsInfo = buildData()
            _manageTeamsUiState.value =
                _manageTeamsUiState.value.copy(
                    isDirty = isDirty(),
                    manageTeamsInfo = manageTeamsUiState.value.manageTeamsInfo?.copy(
                        data = manageTeamsInfo
                    )
                )
        }
    }

    fun moveToHideTeams(manageTeam: Team) {
        // remove finds the team by equality, so the Team passed in must equal the stored one. The
        // copy keeps originalPos so the change can still be detected.
        showTeams.remove(manageTeam)
        hideTeams.add(manageTeam.copy(isShowTeam = false))
        val manageTeamsInfo = buildData()
        _manageTeamsUiState.value =
            _manageTeamsUiState.value.copy(
                isDirty = isDirty(),
                manageTeamsInfo = manageTeamsUiState.value.manageTeamsInfo?.copy(
                    data = manageTeamsInfo
                )
            )
    }

    fun moveToShowTeams(manageTeam: Team) {
        hideTeams.remove(manageTeam)
        // A team moved to shown is appended to the end of the shown list and keeps its
        // originalPos.
        showTeams.add(manageTeam.copy(isShowTeam = true))

        val manageTeamsInfo = buildData()
        _manageTeamsUiState.value =
            _manageTeamsUiState.value.copy(
                isDirty = isDirty(),
                manageTeamsInfo = manageTeamsUiState.value.manageTeamsInfo?.copy(
                    data = manageTeamsInfo
                )
            )
    }

    /**
     * Utils method to take an adapter position for recycler view and return
     * the actual position of the item in the showTeams list.
     */
    private fun showTeamsPositionFromAdapterPosition(adapterPosition: Int): Int {
        // The start of showTeamsRange is the number of items before the first shown team, which is
        // 2 with the layout in buildData. It falls back to 0 when no data has loaded.
        val indentPosition = _manageTeamsUiState.value.manageTeamsInfo?.data
            ?.showTeamsRange?.first ?: 0
        return adapterPosition - indentPosition
    }

    /**
     * Build up the various teams to display grouped in sections with proper headers
     */
    private fun buildData(): ManageTeamsInfo {
        // The layout is Description, then the shown Header, the shown teams, the Divider, the
        // hidden Header and the hidden teams. With 3 shown teams, showTeamsRange is 2..4, the
        // Divider sits at 5, the Header at 6, and hideTeamsRange starts at 7.
        val showTeamsRange: IntRange
        val hideTeamsRange: IntRange
        ArrayList<ManageTeamsItem>().apply {
            //starting list of items
            clear()
            add(ManageTeamsItem.Description)
            //show teams
            application.getString(R.string.manage_teams_show_header).let {
                add(ManageTeamsItem.Header(title = it))
            }
            // The range is taken before addAll, so it starts at the current size and covers
            // exactly the teams about to be added. When the list is empty, the range is empty.
            showTeamsRange = size until (size + showTeams.size)
            addAll(showTeams)
            //hide teams
            add(ManageTeamsItem.Divider)
            application.getString(R.string.manage_teams_hide_header).let {
                add(ManageTeamsItem.Header(title = it))
            }
            hideTeamsRange = size until (size + hideTeams.size)
            addAll(hideTeams)
        }.let {
            return ManageTeamsInfo(
                fullData = it,
                showTeamsRange = showTeamsRange,
                hideTeamsRange = hideTeamsRange
            )
        }
    }

    /**
     * POSITION_HIDDEN is never a valid list index, so it cannot clash with a real original
     * position.
     */
    companion object {
        //original pos values used to calculate order and visibility changes
        //save() & getChangedHideTeams()
        private const val POSITION_HIDDEN = -1
    }

}
