/*
 * Holds two independent player-update request streams, one for the user's own players and one for
 * all players, each exposed as LiveData of a network Resource. Posting a non-null
 * PlayerNewsRequest to either request field makes switchMap drop the previous fetch and start a
 * new repo.getPlayerUpdates call through fetchNetworkResource. Posting null emits a Reset resource
 * instead of fetching.
 */
package com.renvivex.sports.fantasy.ui.playernews

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdatesBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.PlayerNewsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class PlayerNewsViewModel (app: Application) : AndroidViewModel(app) {
    init {
        // Injection fills repo here. The switchMap lambdas read repo only when a request value
        // arrives, so it must be set before any request is posted.
        FantasyApp.from(app).appComponent.inject(this)
    }
    @Inject lateinit var repo: FantasyRepository

    val myPlayerNewsRequest = MutableLiveData<PlayerNewsRequest?>()
    val myPlayerNewsLD: LiveData<Resource<DataOrError<PlayerUpdatesBody>>> = myPlayerNewsRequest.switchMap {
        return@switchMap if (it != null) {
            fetchNetworkResource<PlayerUpdatesBody> {
                repo.getPlayerUpdates(it)
            }
        } else {
            // A null request clears observers back to a Reset state rather than leaving the last
            // result shown.
            MutableLiveData<Resource<DataOrError<PlayerUpdatesBody>>>(Resource.Reset())
        }
    }

    val allPlayerNewsRequest = MutableLiveData<PlayerNewsRequest?>()
    val allPlayerNewsLD: LiveData<Resource<DataOrError<PlayerUpdatesBody>>> = allPlayerNewsRequest.switchMap {
        return@switchMap if (it != null) {
            fetchNetworkResource<PlayerUpdatesBody> {
                repo.getPlayerUpdates(it)
            }
        } else {
            MutableLiveData<Resource<DataOrError<PlayerUpdatesBody>>>(Resource.Reset())
        }
    }
}
