/*
 * Runs a player lookup by ID: once a request is set on playerSearchRequest and playerSearchLD is
 * observed, it fetches that player from the injected repository and emits the fetch's Resource
 * states.
 */
package com.renvivex.sports.fantasy.ui.promo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.search.PlayersSearchBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.PlayerIdSearchRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class PromoViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var repo: FantasyRepository

    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    val playerSearchRequest = MutableLiveData<PlayerIdSearchRequest?>()

    /**
     * switchMap stops following the previous request's LiveData when a new request is set, so only
     * the latest request's results reach observers.
     */
    val playerSearchLD: LiveData<Resource<DataOrError<PlayersSearchBody>>> = playerSearchRequest.switchMap { request ->
        fetchNetworkResource { repo.getPlayerWithId(request!!) }
    }

}
