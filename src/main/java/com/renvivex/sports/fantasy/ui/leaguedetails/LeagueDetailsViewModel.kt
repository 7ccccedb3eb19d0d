/*
 * Serves schedule, league-team and league-rules data to observers, each through a request LiveData
 * paired with a result LiveData. Setting a request value makes switchMap run a repository call
 * inside fetchNetworkResource and move observers onto that call's LiveData, dropping the earlier
 * one.
 */
package com.renvivex.sports.fantasy.ui.leaguedetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.league.rules.LeagueRules
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.schedule.ScheduleBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueRulesRequest
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.ScheduleRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class LeagueDetailsViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var repo: FantasyRepository

    init {
        // Runs during construction, before any request can be set, so repo is assigned by the time
        // a switchMap lambda reads it.
        FantasyApp.from(app).appComponent.inject(this)
    }

    val scheduleRequest = MutableLiveData<ScheduleRequest>()
    val scheduleLD: LiveData<Resource<DataOrError<ScheduleBody>>> = scheduleRequest.switchMap { request ->
        fetchNetworkResource { repo.getSchedule(request!!) }
    }

    val leagueTeamsRequest = MutableLiveData<LeagueTeamsRequest>()
    val leagueTeamsLD: LiveData<Resource<DataOrError<LeagueTeamsBody>>> = leagueTeamsRequest.switchMap { request ->
        fetchNetworkResource { repo.getLeagueTeams(request!!) }
    }

    var leagueRulesRequest: MutableLiveData<LeagueRulesRequest> = MutableLiveData()
    /**
     * Built from the MutableLiveData held at construction, so assigning a new object to
     * leagueRulesRequest later does not change what this LiveData follows.
     */
    var leagueRulesLD: LiveData<Resource<DataOrError<LeagueRules>>> = leagueRulesRequest.switchMap { request ->
        fetchNetworkResource {
            repo.getLeagueRulesAndScoring(request!!)
        }
    }

}
