/*
 * Backs commissioner add/drop actions by turning request objects into network fetches. Callers
 * post a request into one of the request LiveData fields, and the matching switchMap fetches it
 * through the injected repository and exposes the outcome as a Resource stream. Players picked to
 * add or drop live in one AddDropData for the view model's lifetime.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueDatesRequest
import com.renvivex.sports.fantasy.repository.LeaguePositionsRequest
import com.renvivex.sports.fantasy.repository.PlayerSearchRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitAddDropRequest
import com.renvivex.sports.fantasy.repository.TeamAssetsRequest
import com.renvivex.sports.fantasy.repository.WaiverOrderRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class CommishAddDropViewModel(app:Application): AndroidViewModel(app){

    @Inject lateinit var repo: FantasyRepository

    init{
        // Fills repo from the app component. This must happen before any switchMap lambda calls
        // repo, and those lambdas run only once a result LiveData is observed and a request is
        // set.
        FantasyApp.from(app).appComponent.inject(this)
    }

    /**
     * Shared selection state; only clearAddDropData empties it, and submitting does not.
     */
    val addDropData = AddDropData()

    val _submitAddDropRequest = MutableLiveData<SubmitAddDropRequest?>()
    /**
     * Each call replaces the pending request. switchMap detaches the previous fetch's LiveData, so
     * only the latest submission's result reaches observers.
     */
    fun submitAddDrop(request: SubmitAddDropRequest){
        _submitAddDropRequest.value = request
    }
    // A null request resets the submit state instead of hitting the network
    val submitAddDropLD = _submitAddDropRequest.switchMap { request ->
        if(request == null){
            return@switchMap MutableLiveData<Resource<DataOrError<AddDropBody>>>(Resource.Reset())
        } else{
            fetchNetworkResource(this){
                repo.submitAddDrop(request)
            }
        }
    }
    /**
     * Posting null swaps in a Reset resource, so an observer that returns later does not receive
     * the last submit result again.
     */
    fun clearSubmitAddDrop(){
        _submitAddDropRequest.value = null
    }
    fun clearAddDropData(){
        addDropData.addPlayers.clear()
        addDropData.dropPlayers.clear()
    }

    val waiverOrderRequest = MutableLiveData<WaiverOrderRequest>()
    /**
     * The same pattern repeats below: setting a request value, even an equal one, starts a new
     * fetch whose Resource updates flow to observers.
     */
    val waiverOrderLD = waiverOrderRequest.switchMap { request ->
        fetchNetworkResource(this){
            repo.getWaiverOrder(request!!)
        }
    }

    val leagueDatesRequest = MutableLiveData<LeagueDatesRequest>()
    val leagueDatesLD = leagueDatesRequest.switchMap { request ->
        fetchNetworkResource(this){
            repo.getLeagueDates(request!!)
        }
    }

    val playerSearchRequest = MutableLiveData<PlayerSearchRequest>()
    val playerSearchLD = playerSearchRequest.switchMap { request ->
        fetchNetworkResource(this){
            repo.getEligiblePlayers(request!!)
        }
    }

    val leaguePositionsRequest = MutableLiveData<LeaguePositionsRequest>()
    val leaguePositionsLD = leaguePositionsRequest.switchMap { request ->
        fetchNetworkResource(this){
            repo.getLeaguePositions(request!!)
        }
    }

    val teamAssetsRequest = MutableLiveData<TeamAssetsRequest>()
    val teamAssetsLD = teamAssetsRequest.switchMap { request ->
        fetchNetworkResource(this){
            repo.getTeamAssets(request!!)
        }
    }

}
