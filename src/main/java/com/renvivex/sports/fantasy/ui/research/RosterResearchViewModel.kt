/*
 * Loads two-start pitchers, probable pitchers and depth charts on demand. Callers set a request
 * object on one of three MutableLiveData fields, and the paired LiveData turns it into a
 * repository call through switchMap and fetchNetworkResource. The three pipelines share only the
 * injected repository.
 */
package com.renvivex.sports.fantasy.ui.research

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.depthcharts.DepthChartsBody
import com.renvivex.sports.fantasy.data.rosterresearch.ProbablePitchersBody
import com.renvivex.sports.fantasy.data.rosterresearch.TwoStartPitchersBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DepthChartsRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.ProbablePitchersRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.TwoStartPitchersRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class RosterResearchViewModel(app: Application): AndroidViewModel(app) {

    /**
     * The app component fills this in the init block, so it is set before any switchMap lambda can
     * run.
     */
    @Inject
    lateinit var repo: FantasyRepository

    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    val twoStartPitchersRequest = MutableLiveData<TwoStartPitchersRequest>()
    /**
     * switchMap runs its lambda only while this LiveData has an active observer. Each new request
     * drops the source built for the previous one, so observers see results for the latest request
     * only.
     */
    val twoStartPitchersLD: LiveData<Resource<DataOrError<TwoStartPitchersBody>>> = twoStartPitchersRequest.switchMap { request ->
        fetchNetworkResource { repo.getTwoStartPitchers(request!!) }
    }

    val probablePitchersRequest = MutableLiveData<ProbablePitchersRequest>()
    val probablePitchersLD: LiveData<Resource<DataOrError<ProbablePitchersBody>>> = probablePitchersRequest.switchMap { request ->
        fetchNetworkResource { repo.getProbablePitchers(request!!) }
    }

    val depthChartsRequest = MutableLiveData<DepthChartsRequest>()
    val depthChartsLD: LiveData<Resource<DataOrError<DepthChartsBody>>> = depthChartsRequest.switchMap { request ->
        fetchNetworkResource { repo.getDepthChart(request!!) }
    }
}
