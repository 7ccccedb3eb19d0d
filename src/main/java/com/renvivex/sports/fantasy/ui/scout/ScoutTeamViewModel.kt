/*
 * Exposes three independent network calls for the scout team screen, each driven by its own
 * request LiveData. Setting a request value makes switchMap drop the previous source and start a
 * new fetch through fetchNetworkResource, so observers only see the latest request's result. The
 * repository is injected in init, before any request can trigger a lambda that reads it. The
 * status update stream alone accepts null and uses it to emit a reset state.
 */
package com.renvivex.sports.fantasy.ui.scout

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.scout.ScoutTeamBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.ScoutTeamRequest
import com.renvivex.sports.fantasy.repository.StatsTimeFramesRequest
import com.renvivex.sports.fantasy.repository.UpdateScoutStatusRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource

import javax.inject.Inject

class ScoutTeamViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Runs before the property initializers below, so repo is set before any switchMap lambda can
     * use it.
     */
    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    @Inject
    lateinit var repo: FantasyRepository

    val statsTimeFramesRequest = MutableLiveData<StatsTimeFramesRequest>()
    /**
     * Expects a non-null request each time the value changes.
     */
    val statsTimeFramesLD = statsTimeFramesRequest.switchMap { fetchNetworkResource { repo.getStatsTimeFrames(it!!) } }

    val scoutTeamRequest = MutableLiveData<ScoutTeamRequest>()
    val scoutTeamLD = scoutTeamRequest.switchMap { fetchNetworkResource { repo.getScoutTeam(it!!) } }

    var updateScoutStatusRequest = MutableLiveData<UpdateScoutStatusRequest?>()
    /**
     * A non-null request starts the update; null swaps in a fresh LiveData holding Resource.Reset,
     * so observers get a cleared state instead of the last result.
     */
    val updateScoutStatusLD = updateScoutStatusRequest.switchMap { request ->
        request?.let {
            fetchNetworkResource { repo.updateScoutStatus(request) }
        } ?: MutableLiveData<Resource<DataOrError<ScoutTeamBody>>>(Resource.Reset())
    }

    /**
     * Posting null goes through the switchMap above and emits Resource.Reset; postValue also
     * allows the call from a background thread.
     */
    fun resetUpdateScoutStatus() {
        updateScoutStatusRequest.postValue(null)
    }
}
