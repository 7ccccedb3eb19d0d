/*
 * Turns a league rosters request into a RosterGrid for the UI. Posting to rosterGridRequest makes
 * switchMap run a network fetch with the player filter forced to "all". The grid is then built
 * around the request's teamId, and a failed result is passed through as it came. The repository is
 * injected in init, so repo is set before any request is handled.
 */
package com.renvivex.sports.fantasy.ui.rostergrid

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.model.rostergrid.RosterGrid
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueRostersRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import java.net.HttpURLConnection
import javax.inject.Inject

class RosterGridViewModel(app: Application) : AndroidViewModel(app) {
    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    @Inject
    lateinit var repo: FantasyRepository
    var rosterGrid: RosterGrid? = null

    // inputs
    public val rosterGridRequest = MutableLiveData<LeagueRostersRequest>()

    // outputs
    public val rosterGridLD: LiveData<Resource<DataOrError<RosterGrid?>>> = rosterGridRequest.switchMap { request: LeagueRostersRequest ->
        fetchNetworkResource {
            //NOTE: This ViewModel always passes "all" to fetch
            // all players
            val newRequest = LeagueRostersRequest(request.sport, request.leagueId, "all", null)
            val rostersResult = repo.getLeagueRosters(newRequest)
            // On success the grid is wrapped with HTTP 200 as its status. Otherwise the failed
            // result is recast, so its status and error reach the observer unchanged.
            if (rostersResult.isSuccessful)
                DataOrError(data = buildRosterGrid(request.teamId, rostersResult.data), statusCode = HttpURLConnection.HTTP_OK)
            else
                rostersResult as DataOrError<RosterGrid?>
        }
    }

    /**
     * Returns an empty RosterGrid, not null, when the team id, the roster positions or the team
     * list is null or empty. Only when all three are present does init fill the grid.
     */
    internal fun buildRosterGrid(myTeamId: String?, rosterBody: RosterBody?): RosterGrid? {
        val grid = RosterGrid()
        val positions = rosterBody?.rules?.roster?.positions
        val list = rosterBody?.rosters?.teams
        if (!myTeamId.isNullOrEmpty() && !positions.isNullOrEmpty() && !list.isNullOrEmpty())
            grid.init(myTeamId, list, positions)
        return grid
    }
}
