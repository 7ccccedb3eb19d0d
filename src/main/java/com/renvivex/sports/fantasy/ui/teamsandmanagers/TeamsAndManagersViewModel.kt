/*
 * Loads a league's teams and owners and its welcome-back message when constructed, and exposes
 * them as separate UiState flows for the team list, one team's detail and the welcome message.
 * Each public action launches on the IO dispatcher, sets the matching state to Loading and calls
 * fetchNetworkResource with a repository request. Most successful actions then refetch the whole
 * list. The cached list response feeds loadTeamInfo, canDeleteATeam and the share text, and
 * loadedTeam holds the team on screen, which is rebuilt after every successful list fetch.
 * One-shot outcomes such as saves, deletions and share intents go out through a shared events
 * flow.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.AddTeamRequest
import com.renvivex.sports.fantasy.repository.DeleteTeamRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.GetWelcomeBackRequest
import com.renvivex.sports.fantasy.repository.ManageTeamsAndOwnersRequest
import com.renvivex.sports.fantasy.repository.SendWelcomeBackRequest
import com.renvivex.sports.fantasy.repository.UpdateCommissionerStatusRequest
import com.renvivex.sports.fantasy.repository.UpdateTeamInfoRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload
import com.renvivex.sports.fantasy.repository.payload.body.manageowners.DeleteOwner
import com.renvivex.sports.fantasy.repository.payload.body.manageowners.RemoveManagersPayload
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo.TeamInfoViewData
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teamlist.TeamsAndManagersViewData
import com.renvivex.sports.fantasy.ui.teamsandmanagers.welcome.WelcomeBackViewData
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ShareSheetUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TeamsAndManagersViewModel @Inject constructor(
    application: Application,
    internal val repo: FantasyRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : ViewModel() {

    /**
     * Kept as a property so background coroutines can resolve strings and build view data without
     * a UI context.
     */
    private val application: Application = application

    /**
     * Holds the last successful list response and is null until the first fetch succeeds. While it
     * is null, loadTeamInfo does nothing and canDeleteATeam counts zero teams.
     */
    private var teamsAndManagersResponse: ManageTeamsAndOwnersBody? = null

    private val _teamsAndManagersUiState =
        MutableStateFlow<UiState<TeamsAndManagersViewData>>(UiState.Reset())
    val teamsAndManagersUiState: StateFlow<UiState<TeamsAndManagersViewData>> =
        _teamsAndManagersUiState

    /**
     * Holds the team shown on the detail screen. loadTeamInfo sets it, and the replace and
     * remove-only flows rebuild it. deleteLoadedTeam, buildTeamInfoPayload and the replace flows
     * dereference it with !!, so a team must be loaded before they run.
     */
    private var loadedTeam: TeamInfoViewData? = null
    private val _teamInfoUiState =
        MutableStateFlow<UiState<TeamInfoViewData>>(UiState.Reset())
    val teamInfoUiState: StateFlow<UiState<TeamInfoViewData>> = _teamInfoUiState

    private var welcomeBackViewData: WelcomeBackViewData? = null
    private val _welcomeBackUiState =
        MutableStateFlow<UiState<WelcomeBackViewData>>(UiState.Reset())
    val welcomeBackUiState: StateFlow<UiState<WelcomeBackViewData>> = _welcomeBackUiState

    /**
     * This is a plain MutableSharedFlow with no replay or buffer, so emit suspends until the
     * current collectors take the event. An event emitted while nothing collects is dropped.
     */
    private val _teamsAndManagersEvents = MutableSharedFlow<TeamsAndManagersEvent>()
    val teamsAndManagersEvents: SharedFlow<TeamsAndManagersEvent> = _teamsAndManagersEvents

    /**
     * This is true when the team info form holds a change worth saving; setSaveState recomputes
     * it.
     */
    private val _saveState = MutableStateFlow<Boolean>(false)
    val saveState: StateFlow<Boolean> = _saveState

    /**
     * Both fetches start as separate coroutines, so their order of completion is not fixed.
     */
    init {
        fetchTeamsAndManagers()
        fetchWelcomeBackMessage()
    }

    private fun fetchTeamsAndManagers() {
        viewModelScope.launch(Dispatchers.IO) {
            _teamsAndManagersUiState.value = UiState.Loading()
            val request =
                ManageTeamsAndOwnersRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val response = fetchNetworkResource { fetchTeamsAndManagersResponse(request) }

            if (response.hasError()) {
                _teamsAndManagersUiState.value = UiState.Error(response.errorMessage)
            } else {
                // The response is cached before the view data is built so that the loadTeamInfo
                // call below reads the fresh list.
                teamsAndManagersResponse = response.data
                val viewData = TeamsAndManagersViewData.buildViewData(
                    application,
                    fantasyTeam,
                    response.data!!
                )
                _teamsAndManagersUiState.value = UiState.Success(viewData)
                // If a detail screen is open, the team is rebuilt from the new list. Edits,
                // commissioner changes and manager removals reach the detail screen only through
                // this step.
                loadedTeam?.let {
                    // Refresh the team after updating.
                    loadTeamInfo(it.teamId)
                }
            }
        }
    }

    fun addTeamToLeague() {
        viewModelScope.launch(Dispatchers.IO) {
            _teamsAndManagersUiState.value = UiState.Loading()
            val request = AddTeamRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val response = fetchNetworkResource { addTeamToLeagueResponse(request) }

            if (response.hasError()) {
                _teamsAndManagersUiState.value = UiState.Error(response.errorMessage)
            } else {
                // This launches a new coroutine for the reload, so the list state stays Loading
                // until that fetch sets it.
                fetchTeamsAndManagers()
            }
        }
    }

    fun deleteTeamFromLeague(teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _teamInfoUiState.value = UiState.Loading()
            // Both states go to Loading because a deletion changes both the list and the open
            // team.
            _teamsAndManagersUiState.value = UiState.Loading()

            val request = DeleteTeamRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                listOf(teamId)
            )
            val response = fetchNetworkResource { deleteTeamFromLeagueResponse(request) }

            if (response.hasError()) {
                _teamInfoUiState.value = UiState.Error(response.errorMessage)
                _teamsAndManagersUiState.value = UiState.Error(response.errorMessage)
            } else {
                // The refetch runs in its own coroutine, so the delete event below is emitted
                // before the refreshed list arrives.
                fetchTeamsAndManagers()

                _teamsAndManagersEvents.emit(TeamsAndManagersEvent.TeamInfoDeleteEvent)
            }
        }
    }

    fun deleteLoadedTeam() {
        // This throws if no team has been loaded through loadTeamInfo or the replace flows.
        deleteTeamFromLeague(loadedTeam!!.teamId)
    }

    fun loadTeamInfo(teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // There is nothing to look up before the list arrives, so the detail state is left
            // unchanged.
            if (teamsAndManagersResponse == null) return@launch
            _teamInfoUiState.value = UiState.Loading()

            val teamInfoFromList = teamsAndManagersResponse?.league?.teams?.find {it.id == teamId}
            // The count falls back to 1 when the league has no teams list.
            val numberTeams = teamsAndManagersResponse?.league?.teams?.size ?: 1
            // Only the exact string "0" means not started. Any other value, including null, counts
            // as started. For example, "1" gives false here, so true is passed on as the started
            // flag.
            val seasonNotStarted = teamsAndManagersResponse?.league?.season_started == "0"
            val bulkInviteOpen = teamsAndManagersResponse?.bulk_invite_open ?: false

            if (teamInfoFromList == null) {
                _teamInfoUiState.value = UiState.Error(
                    application.getString(R.string.team_info_team_not_found)
                )
            } else {
                loadedTeam = TeamInfoViewData.buildViewData(
                    application,
                    teamInfoFromList,
                    numberTeams,
                    !seasonNotStarted,
                    bulkInviteOpen
                )
                _teamInfoUiState.value = UiState.Success(loadedTeam)
            }
        }
    }

    /**
     * Unlike the other actions, no Loading state is set here; a saving event is emitted instead.
     * On success the list refetch rebuilds loadedTeam with the new name.
     */
    fun changeTeamInfo(newName:String, newAbbreviation: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _teamsAndManagersEvents.emit(TeamsAndManagersEvent.TeamInfoSavingEvent)

            val request = UpdateTeamInfoRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                buildTeamInfoPayload(newName, newAbbreviation)
            )
            val response = fetchNetworkResource { changeTeamInfoResponse(request) }

            if (response.hasError()) {
                _teamInfoUiState.value = UiState.Error(response.errorMessage)
                return@launch
            }
            fetchTeamsAndManagers()

            _teamsAndManagersEvents.emit(TeamsAndManagersEvent.TeamInfoSavedEvent)
        }
    }

    private fun fetchWelcomeBackMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            _welcomeBackUiState.value = UiState.Loading()

            val request = GetWelcomeBackRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId
            )
            val response = fetchNetworkResource { fetchWelcomeBackMessageResponse(request) }

            // A successful response with no data is also treated as an error and carries whatever
            // errorMessage the response holds.
            if (response.hasError() || response.data == null) {
                _welcomeBackUiState.value = UiState.Error(response.errorMessage)
            } else {
                welcomeBackViewData = WelcomeBackViewData.buildViewData(response.data!!)
                _welcomeBackUiState.value = UiState.Success(welcomeBackViewData)
            }
        }
    }

    fun sendWelcomeBackMessage(message: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _welcomeBackUiState.value = UiState.Loading()

            // The subject comes from the last fetched welcome message and is null if that fetch
            // failed; the third value is always 1.
            val payload = WelcomeBackPayload(
                welcomeBackViewData?.subject,
                message,
                1
            )
            val request = SendWelcomeBackRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                payload.toJsonString()
            )
            val response = fetchNetworkResource { sendWelcomeBackMessageResponse(request) }

            if (response.hasError()) {
                _welcomeBackUiState.value = UiState.Error(response.errorMessage)
            } else {
                // Re-emitting the cached view data takes the screen out of Loading without
                // refetching the message.
                _welcomeBackUiState.value = UiState.Success(welcomeBackViewData)
                _teamsAndManagersEvents.emit(TeamsAndManagersEvent.WelcomeBackSentEvent)
            }
        }
    }

    /**
     * Requests an invitation to be made to a specific team.
     *
     * @param action    invite action sent with the request.
     * @param teamId    team to which the new owner will be assigned.
     */
    fun inviteToTeam(action: String, teamId: String) {
        // On success the detail state goes back to the cached loadedTeam, and the share sheet is
        // requested only if the response carries a join URL.
        viewModelScope.launch(Dispatchers.IO) {
            _teamInfoUiState.value = UiState.Loading()

            val payload = JoinTeamURLPayload(
                action,
                team_id = teamId
            )
            val response = fetchNetworkResource { inviteToTeamResponse(payload) }

            if (response.hasError() || response.data == null) {
                _teamInfoUiState.value = UiState.Error(response.errorMessage)
            } else {
                _teamInfoUiState.value = UiState.Success(loadedTeam)
                response.data?.join_team_url?.let { requestShareSheet(it) }
            }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent and hands it to the UI as an event. The intent is not
     * started here.
     */
    fun requestShareSheet(inviteUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // This capitalises only the first character using Locale.ROOT, so "football" becomes
            // "Football".
            val sport = fantasyTeam?.sport?.replaceFirstChar {
                it.uppercase(Locale.ROOT)
            }
            val leagueName = fantasyTeam?.leagueName
            // The coach is the owner whose logged_in_owner flag parseBoolean accepts. The name is
            // null when no owner matches or the list has not loaded.
            val coachName = teamsAndManagersResponse?.league?.owners?.find { owner ->
                FantasyDataUtils.parseBoolean(owner.logged_in_owner)
            }?.name

            val shareSheetText = application.getString(
                R.string.teams_and_managers_share_sheet_text,
                coachName,
                leagueName,
                sport,
                inviteUrl
            )
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = MIME_TYPE_TEXT_PLAIN
                putExtra(Intent.EXTRA_TEXT, shareSheetText)
                putExtra(
                    Intent.EXTRA_TITLE,
                    application.getString(R.string.teams_and_managers_share_sheet_title)
                )
                // The thumbnail is attached only when the helper returns ClipData. The read-grant
                // flag lets the receiving app open its URI, and assigning flags replaces any flags
                // already set.
                ShareSheetUtils.getClipDataThumbnail(application)?.let {
                    clipData = it
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
            }

            _teamsAndManagersEvents.emit(TeamsAndManagersEvent.ShareSheetEvent(sendIntent))
        }
    }

    /**
     * && binds tighter than ||, so saving is enabled if either field is non-empty and differs from
     * the loaded value. With "Hawks"/"HWK" loaded, the input "Hawks"/"HK" gives true, while
     * "Hawks"/"" gives false. If no team is loaded, any non-empty input counts as a change.
     */
    fun setSaveState(newName: String, newAbbreviation: String) {
        _saveState.value = newName.isNotEmpty() && newName != loadedTeam?.teamName ||
                newAbbreviation.isNotEmpty() && newAbbreviation != loadedTeam?.teamAbbrev
    }

    fun updateCommishAccess(managerId: String, accessStatus: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _teamInfoUiState.value = UiState.Loading()

            // The access flag is sent as the string "1" or "0" rather than as a boolean.
            val payload = CommissionerStatusPayload(
                listOf(CommissionerStatusInfo(
                    managerId,
                    if (accessStatus) "1" else "0"
                ))
            )
            val request = UpdateCommissionerStatusRequest(
                fantasyTeam?.sport,
                fantasyTeam?.leagueId,
                payload.toJsonString()
            )
            val response = fetchNetworkResource { updateCommishAccessResponse(request) }

            if (response.hasError()) {
                _teamInfoUiState.value = UiState.Error(response.errorMessage)
                return@launch
            }
            // On success the detail state stays Loading until the list refetch calls loadTeamInfo,
            // which happens only if loadedTeam is set.
            fetchTeamsAndManagers()
        }
    }

    /**
     * Sends a "replace_owner" request with the keep-history value. On success it rebuilds
     * loadedTeam around the team id the response returns, refetches the list and offers the
     * returned join URL for sharing.
     */
    fun replaceTeamManager(
        managerId: String,
        teamId: String,
        keepHistory: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _teamInfoUiState.value = UiState.Loading()

            val payload = JoinTeamURLPayload(
                "replace_owner",
                owner_id = managerId,
                team_id = teamId,
                keep_history = keepHistory
            )
            val response = fetchNetworkResource { replaceTeamManagerResponse(payload) }

            if (response.hasError() || response.data == null) {
                _teamInfoUiState.value = UiState.Error(response.errorMessage)
            } else {
                // Without a team id in the response, neither the refresh nor the share sheet runs,
                // and the detail state stays Loading.
                response.data?.team?.id?.let {
                    // This dereferences loadedTeam with !!, so a team must already be loaded.
                    loadedTeam = TeamInfoViewData.buildReplaceTeam(
                        it,
                        loadedTeam!!
                    )
                    fetchTeamsAndManagers()
                    response.data?.join_team_url?.let { joinTeamUrl ->
                        requestShareSheet(joinTeamUrl)
                    }
                }
            }
        }
    }

    fun removeTeamManager(managerId: String, teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _teamInfoUiState.value = UiState.Loading()

            // The request removes a single owner and pairs the team id with the manager id.
            val payload = RemoveManagersPayload(
                listOf(
                    DeleteOwner(
                        teamId,
                        managerId,
                    )
                )
            )

            val response = fetchNetworkResource { removeTeamManagerResponse(payload) }

            if (response.hasError()) {
                _teamInfoUiState.value = UiState.Error(response.errorMessage)
                return@launch
            }
            // The list refetch also reloads the open team, which is how the removed manager
            // disappears from the detail screen.
            fetchTeamsAndManagers()
        }
    }

    fun removeOnlyTeamManager(
        managerId: String,
        teamId: String,
        keepHistory: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _teamInfoUiState.value = UiState.Loading()

            // The payload is identical to the one in replaceTeamManager, but it goes through a
            // different repository call, and no share sheet follows.
            val payload = JoinTeamURLPayload(
                "replace_owner",
                owner_id = managerId,
                team_id = teamId,
                keep_history = keepHistory
            )
            val response = fetchNetworkResource { removeOnlyTeamManagerResponse(payload) }

            if (response.hasError() || response.data == null) {
                _teamInfoUiState.value = UiState.Error(response.errorMessage)
            } else {
                response.data?.team?.id?.let {
                    loadedTeam = TeamInfoViewData.buildReplaceTeam(
                        it,
                        loadedTeam!!
                    )
                    fetchTeamsAndManagers()
                }
            }
        }
    }

    /**
     * Serialises a single team update that takes the new name and abbreviation and keeps the
     * division and id of loadedTeam. It throws if no team is loaded.
     */
    private fun buildTeamInfoPayload(newName: String, newAbbreviation: String): String {
        return TeamsPayload(
            listOf(
                NewTeamInfo(
                    newName,
                    loadedTeam!!.teamDivision,
                    loadedTeam!!.teamId,
                    newAbbreviation
                )
            )
        ).toJsonString()
    }

    fun canDeleteATeam(): Boolean {
        // With 3 teams this returns true and with 2 it returns false. Before the list loads, the
        // count is 0, so it returns false.
        val numTeams = teamsAndManagersResponse?.league?.teams?.size ?: 0
        return numTeams > MIN_NUM_TEAMS
    }


    companion object {
        /**
         * A team can be deleted only while the league has strictly more teams than this.
         */
        private const val MIN_NUM_TEAMS = 2
        private const val MIME_TYPE_TEXT_PLAIN = "text/plain"
    }
}
