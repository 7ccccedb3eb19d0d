/*
 * Turns each posted search request into a network fetch and exposes its status stream. switchMap
 * starts a new fetchNetworkResource per request and stops forwarding the previous one, so
 * observers of playerSearchLD only see results for the latest query.
 */
package com.renvivex.sports.fantasy.ui.research.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.search.PlayersSearchBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.PlayerSearchRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class PlayerSearchViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Injection runs in init so repo is set before any request can be posted and mapped.
     */
    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    @Inject
    lateinit var repo: FantasyRepository

    val playerSearchRequest = MutableLiveData<PlayerSearchRequest>()
    val playerSearchLD: LiveData<Resource<DataOrError<PlayersSearchBody>>> =
        playerSearchRequest.switchMap { request ->
            fetchNetworkResource {
                repo.getEligiblePlayers(
                    request!!
                )
            }
        }
}
