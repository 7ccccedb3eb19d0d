/*
 * Holds the state for a player stats screen. Callers post request objects into two MutableLiveData
 * fields, and switchMap turns each into a LiveData of the network result fetched from the injected
 * FantasyRepository. The repositories are injected during construction, so they are set before any
 * request is mapped.
 */
package com.renvivex.sports.fantasy.ui.playerstats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.data.stats.players.StatsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.PlayerLookupStatsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.StatsFiltersAndTimeFramesData
import com.renvivex.sports.fantasy.repository.StatsFiltersAndTimeFramesRequest
import com.renvivex.sports.fantasy.repository.VideosRepository
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject
import javax.inject.Named

class PlayersStatsViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    @Named("kt_videos_repo")
    lateinit var videoRepo: VideosRepository

    @Inject
    lateinit var repo: FantasyRepository

    init {
        // The lateinit repositories are only set here, and the switchMap lambdas below read them
        // only when observed, which is always after construction.
        FantasyApp.from(app).appComponent.inject(this)
    }

    val playerLookupStatsRequest = MutableLiveData<PlayerLookupStatsRequest>()
    /**
     * switchMap drops the source of the previous request, so observers only ever see the result of
     * the most recent request.
     */
    val playerLookupStatsLD: LiveData<Resource<DataOrError<StatsBody>>> = playerLookupStatsRequest.switchMap {
        if (it == null) {
            // A null request resets the stats result
            MutableLiveData(Resource.Reset())
        } else {
            // The list is created once, on the first non-null request, and later requests keep the
            // same instance.
            if (playerStatsList == null)
                playerStatsList = mutableListOf()
            fetchNetworkResource {
                repo.getPlayerStats(it)
            }
        }
    }

    val statsFiltersAndTimeFramesRequest = MutableLiveData<StatsFiltersAndTimeFramesRequest>()
    val statsFiltersAndTimeFramesLD: LiveData<Resource<DataOrError<StatsFiltersAndTimeFramesData>>> = statsFiltersAndTimeFramesRequest.switchMap {
        fetchNetworkResource {
            // A null request throws at the !!, so callers must always post a real request here.
            repo.getStatsFiltersAndTimeFrames(it!!)
        }
    }

    /**
     * Stays null until a non-null player stats request is posted.
     */
    var playerStatsList: MutableList<PlayerStats>? = null


}
