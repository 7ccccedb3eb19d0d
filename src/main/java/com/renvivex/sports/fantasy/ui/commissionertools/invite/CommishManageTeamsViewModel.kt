/*
 * Exposes commissioner team and owner management operations to the UI as LiveData streams backed
 * by FantasyRepository calls. Each operation pairs a MutableLiveData request holder with a
 * LiveData built by switchMap, so assigning a request starts a fetchNetworkResource call whose
 * Resource result reaches observers. The three read streams are driven by assigning their request
 * fields directly. The six write operations go through setter functions and have matching clear
 * functions that push null to emit a Reset. switchMap runs its lambda only once a request value
 * exists and the resulting LiveData is observed.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.data.league.manage.owners.TeamActionMenuBody
import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.repository.AddCoOwnerRequest
import com.renvivex.sports.fantasy.repository.AddTeamRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DeleteTeamRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.GetAllowedTeamActionsRequest
import com.renvivex.sports.fantasy.repository.GetTeamsRequest
import com.renvivex.sports.fantasy.repository.ManageTeamsAndOwnersRequest
import com.renvivex.sports.fantasy.repository.ReplaceOwnerRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UpdateOwnerRequest
import com.renvivex.sports.fantasy.repository.UpdateTeamRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class CommishManageTeamsViewModel(app: Application) : AndroidViewModel(app) {
    @Inject lateinit var repo: FantasyRepository

    /**
     * Injection runs here, before the property initializers below, so repo is set before any
     * switchMap lambda can reference it; the lambdas themselves run only later, when a request
     * arrives.
     */
    init { FantasyApp.from(app).appComponent.inject(this) }

    var manageTeamsAndOwnersRequest = MutableLiveData<ManageTeamsAndOwnersRequest?>()
    /**
     * Unlike the write streams below, these read streams have no null handling: the lambda uses
     * request!!, so only non-null requests may be assigned here or an observer will get a
     * NullPointerException.
     */
    var manageTeamsAndOwnersLD: LiveData<Resource<DataOrError<ManageTeamsAndOwnersBody>>> =
            manageTeamsAndOwnersRequest.switchMap { request ->
                fetchNetworkResource { repo.getManageTeamsAndOwners(request!!) }
            }

    var getManagedTeamsRequest = MutableLiveData<GetTeamsRequest?>()
    var getManagedTeamsLD: LiveData<Resource<DataOrError<ManageTeamPageInfo>>> =
            getManagedTeamsRequest.switchMap { request ->
                fetchNetworkResource { repo.getManagedTeams(request!!) }
            }

    var getAllowedTeamActionsRequest = MutableLiveData<GetAllowedTeamActionsRequest?>()
    var getAllowedTeamActionsLD:
            LiveData<Resource<DataOrError<TeamActionMenuBody>>> =
            getAllowedTeamActionsRequest.switchMap { request ->
                fetchNetworkResource { repo.getAllowedTeamActions(request!!) }
            }

    // A null request (set by the clear* functions) emits a Reset instead of calling the network
    val _addNewTeamRequest = MutableLiveData<AddTeamRequest?>()
    /**
     * LiveData keeps its last value and replays it to new observers, so without clearing, a
     * re-attached screen would receive the previous add result again; clearing replaces it with
     * Reset.
     */
    val addNewTeamToLeagueLD: LiveData<Resource<DataOrError<ManageTeamPageInfo>>>
            = _addNewTeamRequest.switchMap {
                request ->
        if (request == null)
            MutableLiveData(Resource.Reset())
        else
            fetchNetworkResource { repo.addNewTeamToLeague(request) }
    }
    /**
     * Uses setValue, so this must be called on the main thread; each call switches observers to a
     * new fetch for this request.
     */
    fun addNewTeamToLeague(request: AddTeamRequest) {
        _addNewTeamRequest.value = request
    }
    /**
     * Call after the add result has been handled, so the stream rests on Reset.
     */
    fun clearAddTeam() {
        _addNewTeamRequest.value = null
    }

    val _deleteTeamFromLeagueRequest = MutableLiveData<DeleteTeamRequest?>()
    /**
     * Same request, Reset and clear pattern as adding a team, with the result typed as
     * ManageTeamPageInfo like the other team writes.
     */
    val deleteTeamFromLeagueLD: LiveData<Resource<DataOrError<ManageTeamPageInfo>>>
            = _deleteTeamFromLeagueRequest.switchMap {
                request ->
        if (request == null)
            MutableLiveData(Resource.Reset())
        else
            fetchNetworkResource { repo.deleteTeamFromLeague(request) }
    }
    fun deleteTeamFromLeague(request: DeleteTeamRequest) {
        _deleteTeamFromLeagueRequest.value = request
    }
    fun clearDeleteTeam() {
        _deleteTeamFromLeagueRequest.value = null
    }

    val _updateTeamRequest = MutableLiveData<UpdateTeamRequest?>()
    /**
     * A null request maps to a new Reset LiveData each time rather than to one shared instance.
     */
    val updateTeamLD: LiveData<Resource<DataOrError<ManageTeamPageInfo>>>
            = _updateTeamRequest.switchMap {
                request ->
        if (request == null)
            MutableLiveData(Resource.Reset())
        else
            fetchNetworkResource { repo.updateTeam(request) }
    }
    fun updateTeam(request: UpdateTeamRequest) {
        _updateTeamRequest.value = request
    }
    fun clearUpdateTeam() {
        _updateTeamRequest.value = null
    }

    val _replaceOwnerRequest = MutableLiveData<ReplaceOwnerRequest?>()
    /**
     * If a newer request arrives before the older fetch finishes, switchMap detaches observers
     * from the older one, so only the latest result is delivered.
     */
    val replaceOwnerLD: LiveData<Resource<DataOrError<ManageTeamPageInfo>>> =
            _replaceOwnerRequest.switchMap {
                request ->
        if (request == null)
            MutableLiveData(Resource.Reset())
        else
            fetchNetworkResource { repo.replaceOwner(request) }
    }
    fun replaceOwner(request: ReplaceOwnerRequest) {
        _replaceOwnerRequest.value = request
    }
    fun clearReplaceOwner() {
        _replaceOwnerRequest.value = null
    }

    val _addCoOwnerRequest = MutableLiveData<AddCoOwnerRequest?>()
    /**
     * Adding a co-owner uses the same Reset-on-null handling as the team operations above.
     */
    val addCoOwnerLD: LiveData<Resource<DataOrError<ManageTeamPageInfo>>> =
            _addCoOwnerRequest.switchMap {
                request ->
        if (request == null)
            MutableLiveData(Resource.Reset())
        else
            fetchNetworkResource { repo.addCoOwner(request) }
    }
    fun addCoOwner(request: AddCoOwnerRequest) {
        _addCoOwnerRequest.value = request
    }
    fun clearAddCoOwner() {
        _addCoOwnerRequest.value = null
    }

    val _updateOwnerRequest = MutableLiveData<UpdateOwnerRequest?>()
    val updateOwnerLD: LiveData<Resource<DataOrError<ManageTeamPageInfo>>> =
            _updateOwnerRequest.switchMap {
                request ->
        if (request == null)
            MutableLiveData(Resource.Reset())
        else
            fetchNetworkResource { repo.updateOwner(request) }
    }
    fun updateOwner(request: UpdateOwnerRequest) {
        _updateOwnerRequest.value = request
    }
    /**
     * Like every clear function here, this uses setValue and so needs the main thread.
     */
    fun clearUpdateOwner() {
        _updateOwnerRequest.value = null
    }
}
