/*
 * Holds the launch screen's sport-order request and exposes the matching repository result as
 * LiveData. The repository is injected in init, before any request can be posted.
 */
package com.renvivex.sports.fantasy.ui.launchscreen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SportOrderRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class LaunchScreenViewModel(app: Application): AndroidViewModel(app) {
    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    @Inject
    lateinit var repo: FantasyRepository

    var sportOrderRequest = MutableLiveData<SportOrderRequest>()
    /**
     * Each posted request swaps in a new fetch, so observers see only the latest request's result.
     * A null request value would throw at the non-null assertion.
     */
    var sportOrderLD: LiveData<Resource<DataOrError<List<String>>>> = sportOrderRequest.switchMap{
        fetchNetworkResource {
            repo.getSportOrder(it!!)
        }
    }
}
