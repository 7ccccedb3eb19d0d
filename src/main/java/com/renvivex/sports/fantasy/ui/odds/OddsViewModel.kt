/*
 * Builds the roster-odds list for one fantasy team and exposes it as LiveData. Posting a
 * LeagueRostersRequest drives leagueRostersLD through switchMap, which runs the suspend fetchOdds
 * for that request. That method loads the league rosters from the repository and flattens the
 * first team's players into header rows and player rows. The repository is injected in init and
 * must be in place before the first request is handled.
 */
package com.renvivex.sports.fantasy.ui.odds

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.model.roster.RosterStatus
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueRostersRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class OddsViewModel(app: Application, val myFantasyTeam: MyFantasyTeam) : AndroidViewModel(app) {
    @Inject
    lateinit var repo: FantasyRepository

    /**
     * Holding a null request makes leagueRostersLD emit Resource.Reset instead of starting a
     * network fetch.
     */
    private val leagueRostersRequest = MutableLiveData<LeagueRostersRequest?>()

    val leagueRostersLD: LiveData<Resource<DataOrError<OddsData>>> =
        leagueRostersRequest.switchMap { request ->
            if (request == null) {
                MutableLiveData<Resource<DataOrError<OddsData>>>(Resource.Reset())
            } else {
                fetchNetworkResource { fetchOdds(request) }
            }
        }

    init {
        // Injection fills repo, which the suspend fetchOdds uses, so it runs before the first
        // request is built.
        FantasyApp.from(app).appComponent.inject(this)
        fetchOdds()
    }

    fun fetchOdds() {
        val request = LeagueRostersRequest(
            myFantasyTeam.sport,
            myFantasyTeam.leagueId,
            myFantasyTeam.teamId,
            null
        )
        // postValue hands the request to the main thread later; if several are posted before
        // delivery, only the last one reaches switchMap.
        leagueRostersRequest.postValue(request)
    }

    suspend fun fetchOdds(request: LeagueRostersRequest): DataOrError<OddsData> {

        val rostersResult: DataOrError<RosterBody> = repo.getLeagueRosters(request)
        // On failure, the error and status code are copied into a new result that carries no
        // OddsData.
        if (rostersResult.hasError()) return DataOrError(fantasyApiError = rostersResult.fantasyApiError, statusCode = rostersResult.statusCode)
        val oddsItems = ArrayList<OddsItem>()

        var rosterStatus = ""
        // Only the first team in the roster body is used, and missing data at any level gives an
        // empty list.
        for (player in rostersResult.data?.rosters?.teams?.firstOrNull()?.players ?: emptyList()) {
            // A header is added whenever a player's status differs from the previous one, so
            // statuses A, A, X give header, player, player, header, player. A null status compares
            // as "". The isEmpty check still adds a first header when the first status is empty,
            // because that matches the initial "".
            if (oddsItems.isEmpty() || rosterStatus != (player.rosterStatus ?: "")) {
                rosterStatus = player.rosterStatus ?: ""
                // Status header row: 0 for active players, 1 for any other status
                oddsItems.add(
                    OddsItem(
                        null,
                        RosterStatus.getRosterStatusDescription(rosterStatus),
                        if ("A" != player.rosterStatus) VIEW_TYPE_WH_ODDS_BENCH_PLAYERS else VIEW_TYPE_WH_ODDS_ACTIVE_PLAYERS
                    )
                )
            }
            oddsItems.add(OddsItem(player, null, VIEW_TYPE_WH_ODDS_PLAYER))
        }

        val data = OddsData(
            rostersResult = rostersResult,
            items = oddsItems
        )
        return DataOrError(data = data, statusCode = rostersResult.statusCode)
    }
}
