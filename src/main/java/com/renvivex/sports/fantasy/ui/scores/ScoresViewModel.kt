/*
 * Exposes live league scoring and the user's own team scoring as LiveData, driven by posting
 * request objects. Each request LiveData is switch-mapped: posting null emits a Reset resource,
 * and a non-null request starts a network fetch through the injected repository. Team scoring
 * results have their league list reordered by SportComparator before being wrapped with the
 * response status code.
 */
package com.renvivex.sports.fantasy.ui.scores

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueScoringRequest
import com.renvivex.sports.fantasy.repository.MyTeamScoringRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import java.util.Collections
import javax.inject.Inject

class ScoresViewModel(app: Application) : AndroidViewModel(app) {
    @Inject
    lateinit var repo: FantasyRepository

    /**
     * Injection runs in the constructor, so repo is set before any observer makes a switchMap
     * lambda read it.
     */
    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    val leagueScoringRequest = MutableLiveData<LeagueScoringRequest?>()
    val leagueScoringLD: LiveData<Resource<DataOrError<LiveScoringBody>>> = leagueScoringRequest.switchMap {
        if (it == null) {
            MutableLiveData<Resource<DataOrError<LiveScoringBody>>>(Resource.Reset())
        } else {
            fetchNetworkResource { repo.getLeagueScoringLive(it) }
        }
    }

    var myTeamScoringRequest = MutableLiveData<MyTeamScoringRequest?>()
    var myTeamScoringLD: LiveData<Resource<DataOrError<MyScores>>> = myTeamScoringRequest.switchMap {
        if (it == null) {
            MutableLiveData<Resource<DataOrError<MyScores>>>(Resource.Reset())
        } else {
            fetchNetworkResource {
                val res = repo.getMyTeamScoringLive(it)
                // leagues of the requested sport come first, the rest by sport and league name
                res.data?.run {
                    if (leagueScoring?.isNotEmpty() == true) {
                        // Sorts the response list in place, so the DataOrError built below carries
                        // the reordered list.
                        Collections.sort(leagueScoring, SportComparator(it.sport))
                    }
                }
                DataOrError(res.data, statusCode = res.statusCode)
            }
        }
    }

    inner class SportComparator(sport: String?) : Comparator<MyScores.LeagueScore> {
        /**
         * A null sport becomes empty, which compare treats as no preferred sport.
         */
        var sport: String? = sport ?: ""

        override fun compare(lhs: MyScores.LeagueScore, rhs: MyScores.LeagueScore): Int {
            val sport1 = lhs.fantasyTeam?.sport.orEmpty()
            val sport2 = rhs.fantasyTeam?.sport.orEmpty()
            // Sports that match case-insensitively, such as NFL and nfl, fall back to league name
            // order.
            if (sport1.equals(sport2, ignoreCase = true)) {
                val name1 = lhs.fantasyTeam?.league_name.orEmpty()
                val name2 = rhs.fantasyTeam?.league_name.orEmpty()
                return name1.compareTo(name2, ignoreCase = true)
            }
            if (sport.isNullOrEmpty()) {
                return sport1.compareTo(sport2, ignoreCase = true)
            }
            // With sport "nfl", lhs "NBA" and rhs "NFL" return 1, which moves the NFL league
            // ahead; two other sports sort alphabetically.
            return when {
                sport.equals(sport1, ignoreCase = true) -> -1
                sport.equals(sport2, ignoreCase = true) -> 1
                else -> sport1.compareTo(sport2, ignoreCase = true)
            }
        }

    }

}
