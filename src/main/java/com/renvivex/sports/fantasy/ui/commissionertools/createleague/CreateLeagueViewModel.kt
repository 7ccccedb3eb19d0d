package com.renvivex.sports.fantasy.ui.commissionertools.createleague

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.repository.CreateLeagueRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SportsSeasonRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

/**
 * Builds its repository through the app component instead of a ViewModel factory, so it must be
 * created with an Application that FantasyApp.from accepts.
 */
class CreateLeagueViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var repo: FantasyRepository

    init {
        // Runs before the LiveData properties below are initialized; repo is lateinit, so it has
        // to be injected before any request is posted.
        FantasyApp.from(app).appComponent.inject(this)
    }

    val submitCreateLeagueRequest = MutableLiveData<CreateLeagueRequest>()

    /** Live data which is watching for the Create Leagues call. */
    val submitCreateLeagueLD: LiveData<Resource<DataOrError<CreateLeagueBody>>> =
        submitCreateLeagueRequest.switchMap {
            // A null request, set by clearSubmitCreateLeague, emits Resource.Reset without a
            // network call, so observers can tell the earlier response was cleared.
            if (it == null) {
                MutableLiveData<Resource<DataOrError<CreateLeagueBody>>>(Resource.Reset())
            } else {
                // switchMap detaches the previous request's source, so only the newest request's
                // results reach observers.
                fetchNetworkResource {
                    repo.submitCreateLeague(it)
                }
            }
        }

    /** Initiate the call which creates a league. Observers of submitCreateLeagueLD receive the response. */
    fun submitCreateLeague(request: CreateLeagueRequest) {
        // setValue must be called on the main thread.
        submitCreateLeagueRequest.value = request
    }

    /** After the response has been handled, this can clear out the initial call subject. */
    fun clearSubmitCreateLeague() {
        submitCreateLeagueRequest.value = null
    }

    val sportsSeasonRequest = MutableLiveData<SportsSeasonRequest>()

    /** Live data which is watching for the Sports Season call. */
    val sportsSeasonLD: LiveData<Resource<DataOrError<SportsSeasonBody>>> =
        sportsSeasonRequest.switchMap {
            fetchNetworkResource {
                // This request must never be set to null: there is no reset branch here, so a null
                // value throws.
                repo.getSportsSeason(it!!)
            }
        }
}
