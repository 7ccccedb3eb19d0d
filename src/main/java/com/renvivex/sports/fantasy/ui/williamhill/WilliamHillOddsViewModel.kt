/*
 * Turns the league-rosters response into a flat list of sticky-header and player rows for the
 * first team. Each request posted to leagueRostersRequest is mapped by switchMap into a network
 * fetch, exposed as leagueRostersLD. The init block injects repo, then posts the first request.
 */
package com.renvivex.sports.fantasy.ui.williamhill

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.model.roster.RosterStatus
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueRostersRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class WilliamHillOddsViewModel(app: Application, val myFantasyTeam: MyFantasyTeam) : AndroidViewModel(app) {

    @Inject
    lateinit var repo: FantasyRepository

    private val leagueRostersRequest = MutableLiveData<LeagueRostersRequest>()

    fun fetchOdds() {
        // postValue may be called from any thread; each new request makes switchMap drop the
        // previous fetch source.
        leagueRostersRequest.postValue(
            LeagueRostersRequest(
                sport = myFantasyTeam.sport,
                leagueId = myFantasyTeam.leagueId,
                teamId = myFantasyTeam.teamId,
                period = null,
            )
        )
    }

    val leagueRostersLD: LiveData<Resource<DataOrError<WilliamHillOddsData>>> =
        leagueRostersRequest.switchMap {
            // A null request yields a Reset resource instead of a network call.
            if (it == null) MutableLiveData(Resource.Reset())
            else fetchNetworkResource { fetchWilliamHillOdds(request = it) }
        }

    init {
        // Assigns repo, which fetchWilliamHillOdds reads once the posted request is observed.
        FantasyApp.from(getApplication()).appComponent.inject(this)
        fetchOdds()
    }

    suspend fun fetchWilliamHillOdds(request: LeagueRostersRequest): DataOrError<WilliamHillOddsData> {
        val rosters = repo.getLeagueRosters(request)
        // On error, only the error and status code are returned, with no rows.
        if (rosters.hasError()) {
            return DataOrError(fantasyApiError = rosters.fantasyApiError, statusCode = rosters.statusCode)
        }
        val list = ArrayList<WilliamHillOddsItem>()
        var currentRosterStatus: String = ""
        // Only the first team is read; missing data leaves the row list empty.
        rosters.data?.rosters?.teams?.firstOrNull()?.players?.forEach { player ->
            // insert a sticky header each time the roster status changes
            if (list.isEmpty() || currentRosterStatus != (player.rosterStatus ?: "")) {
                currentRosterStatus = player.rosterStatus ?: ""
                // Only "A" gets the active header type; any other status, null included, gets the
                // bench type.
                val viewType = if ("A" == player.rosterStatus) VIEW_TYPE_WH_ODDS_ACTIVE_PLAYERS else VIEW_TYPE_WH_ODDS_BENCH_PLAYERS
                list.add(
                    WilliamHillOddsItem(
                        stickyHeaderTitle = RosterStatus.getRosterStatusDescription(currentRosterStatus),
                        viewType = viewType
                    )
                )
            }
            list.add(
                WilliamHillOddsItem(player = player, viewType = VIEW_TYPE_WH_ODDS_PLAYER)
            )
        }

        return DataOrError(
            data = WilliamHillOddsData(
                rostersResult = rosters,
                items = list,
            ),
            statusCode = rosters.statusCode
        )
    }

}
