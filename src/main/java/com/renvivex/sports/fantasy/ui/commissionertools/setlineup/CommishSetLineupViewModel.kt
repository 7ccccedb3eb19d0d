/*
 * Fetches the league's teams whenever a new request is posted. Setting leagueTeamsRequest makes
 * switchMap start a fresh network fetch through the injected repository. The fetch's Resource is
 * then exposed on leagueTeamsLD.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.setlineup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class CommishSetLineupViewModel(app: Application) : AndroidViewModel(app) {
    @Inject
    lateinit var repo: FantasyRepository
    var leagueTeamsRequest = MutableLiveData<LeagueTeamsRequest>()
    var leagueTeamsLD: LiveData<Resource<DataOrError<LeagueTeamsBody>>>

    init {
        // Injection must finish before any request is posted, because the switchMap lambda reads
        // the lateinit repo.
        FantasyApp.from(app).appComponent.inject(this)
        leagueTeamsLD = leagueTeamsRequest.switchMap { request ->
            fetchNetworkResource {
                // A null request posted to leagueTeamsRequest throws here, so callers must post a
                // non-null request.
                repo.getLeagueTeams(request!!)
            }
        }
    }
}
