/*
 * Loads the lineup optimizer suggestion for one fantasy team as soon as the view model is created,
 * and lets the screen submit that suggestion. Each action posts a request object into a
 * MutableLiveData, and switchMap turns every new request into a network load through
 * fetchNetworkResource, or a null request into Resource.Reset. The fetch stores the decoded
 * payload in a field that submitOptimizedLineup later sends, so submitting before a successful
 * fetch sends a null payload.
 */
package com.renvivex.sports.fantasy.ui.lineupoptimizer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.editlineup.SubmitLineupResponseBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LineupOptimizerRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitLineupRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import java.net.URLDecoder
import javax.inject.Inject

class LineupOptimizerViewModel(app: Application, val myFantasyTeam: MyFantasyTeam) :
    AndroidViewModel(app) {

    /**
     * Set by the inject call in init; the switchMap loaders read it only once the LiveData is
     * observed.
     */
    @Inject
    lateinit var repo: FantasyRepository


    private val lineupOptimizerRequest = MutableLiveData<LineupOptimizerRequest>()
    val lineupOptimizerLD: LiveData<Resource<DataOrError<LineupOptimizerData>>> =
        lineupOptimizerRequest.switchMap { request ->
            if (request == null)
                // A null request emits Reset instead of calling the network.
                return@switchMap MutableLiveData<Resource<DataOrError<LineupOptimizerData>>>(Resource.Reset())
            fetchNetworkResource(this) {
                fetchLineupOptimizer(request)
            }
        }

    fun fetchLineupOptimizer() {
        // Missing sport, league or team ids become empty strings rather than failing.
        val lineupOptimizerRequest = LineupOptimizerRequest(
            myFantasyTeam.sport ?: "",
            myFantasyTeam.leagueId ?: "",
            myFantasyTeam.teamId ?: ""
        )
        // postValue lets this run off the main thread; the request reaches switchMap later on the
        // main thread.
        this.lineupOptimizerRequest.postValue(lineupOptimizerRequest)
    }

    suspend fun fetchLineupOptimizer(request: LineupOptimizerRequest): DataOrError<LineupOptimizerData> {
        val dataOrError = repo.getLineupOptimizer(request)
        // On error only the API error and status code are passed on, without data.
        return if (dataOrError.hasError())
            DataOrError(
                fantasyApiError = dataOrError.fantasyApiError,
                statusCode = dataOrError.statusCode
            )
        else {
            // Side effect: keeps the decoded payload for submitting; a missing payload decodes to
            // an empty string.
            payload =
                URLDecoder.decode(dataOrError.data?.lineup_optimizer?.payload ?: "", "UTF-8")
            val itemList = arrayListOf<LineupOptimizerItem>()
            // A leading item with no player is always put ahead of the player rows.
            itemList.add(LineupOptimizerItem(null, false, true))
            val movedFromBenchList = dataOrError.data?.lineup_optimizer?.moved_from_bench
            dataOrError.data?.lineup_optimizer?.players?.forEach { player: Player? ->
                val movedFromBench = movedFromBenchList?.contains(player?.id) ?: false
                itemList.add(LineupOptimizerItem(player, movedFromBench))
            }
            val lineupOptimizedBool =
                dataOrError.data?.lineup_optimizer?.lineup_optimized == "1"
            val lineupOptimizerData = LineupOptimizerData(
                dataOrError.data?.lineup_optimizer?.header_text ?: "",
                lineupOptimizedBool,
                itemList
            )
            DataOrError(
                data = lineupOptimizerData,
                statusCode = dataOrError.statusCode
            )
        }

    }


    private val submitLineupRequest = MutableLiveData<SubmitLineupRequest>()
    val submitLineupOptimizerLD: LiveData<Resource<DataOrError<SubmitLineupResponseBody>>> =
        submitLineupRequest.switchMap { request ->
            if (request == null)
                return@switchMap MutableLiveData<Resource<DataOrError<SubmitLineupResponseBody>>>(Resource.Reset())
            fetchNetworkResource(this) {
                repo.submitLineup(request)
            }
        }
    private var payload: String? = null
    fun submitOptimizedLineup() {
        // Unlike the fetch, nullable sport and league are passed unchanged.
        val submitLineupRequest = SubmitLineupRequest(myFantasyTeam.sport, myFantasyTeam.leagueId, payload)
        this.submitLineupRequest.postValue(submitLineupRequest)
    }

    fun clearSubmitOptimizedLineup() {
        // Posting null makes the submit LiveData emit Reset.
        this.submitLineupRequest.postValue(null)
    }

    // Runs after the LiveData properties above have been initialized
    init {
        FantasyApp.from(app).appComponent.inject(this)
        // Starts loading immediately, so observers receive the result without calling fetch
        // themselves.
        fetchLineupOptimizer()
    }

}
