/*
 * Exposes two request-driven network pipelines for FAAB bids. Setting a request LiveData makes
 * switchMap start a repository call through fetchNetworkResource, and the results arrive as
 * LiveData of Resource<DataOrError<FaabBidsBody>>. switchMap runs only while its result is
 * observed and drops the previous source when a new request arrives, so observers see the response
 * for the latest request.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.faabbids.FaabBidsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FaabBidsRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UpdateFaabBidRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class ProcessBidsViewModel(app: Application) : AndroidViewModel(app) {
    @Inject
    lateinit var repo: FantasyRepository

    init {
        // Injection runs in init, before the property initializers below, so repo is set before
        // any switchMap lambda can use it.
        FantasyApp.from(app).appComponent.inject(this)
    }

    private val _updateFaabBidRequest = MutableLiveData<UpdateFaabBidRequest?>()

    fun updateFaabBid(request: UpdateFaabBidRequest) {
        // Uses setValue, which must be called on the main thread.
        _updateFaabBidRequest.value = request
    }

    fun clearUpdateFaabBid() {
        // Observers receive a Reset, which lets them drop an old update result.
        _updateFaabBidRequest.value = null
    }

    // A null request resets the update result instead of calling the repository
    val updateFaabBidLD: LiveData<Resource<DataOrError<FaabBidsBody>>> = _updateFaabBidRequest.switchMap { request ->
        if (request == null)
            MutableLiveData<Resource<DataOrError<FaabBidsBody>>>(
                    Resource.Reset()
            )
        else fetchNetworkResource(this) { repo.updateFaabBid(request) }
    }

    /**
     * Callers trigger a fetch by setting this value directly.
     */
    val faabBidsRequest: MutableLiveData<FaabBidsRequest> = MutableLiveData()
    /**
     * Setting a null request would make request!! throw inside the switchMap.
     */
    val faabBidsLD: LiveData<Resource<DataOrError<FaabBidsBody>>> = faabBidsRequest.switchMap { request ->
        fetchNetworkResource(this) { repo.getFaabBids(request!!) }
    }
}
