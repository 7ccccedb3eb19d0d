/*
 * Backs a profile screen for one player within a fantasy team's sport and league, exposing network
 * results as LiveData. Two request LiveData fields feed switchMap chains. Posting a request to one
 * starts a fetch through fetchNetworkResource, and posting null yields a Reset resource instead.
 * Construction injects the repositories, then immediately posts the first profile request. Scout
 * add and remove build a payload for this player and post it to the scout status chain. A separate
 * action LiveData carries UI actions and can be cleared back to NONE.
 */
package com.renvivex.sports.fantasy.ui.profile

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.scout.ScoutTeamBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.CareerStatsRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.FantasyTrendsRequest
import com.renvivex.sports.fantasy.repository.PlayerProfileRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UpdateScoutStatusRequest
import com.renvivex.sports.fantasy.repository.VideosRepository
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.payload.ScoutTeamPayload
import com.renvivex.sports.fantasy.util.FantasySharedPref

import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.async

class PlayerProfileViewModel(
    app: Application,
    val playerId: String,
    val myFantasyTeam: MyFantasyTeam
) : AndroidViewModel(app) {
    /**
     * Lateinit and set by the inject call in init; reading it before that call throws.
     */
    @Inject
    lateinit var repo: FantasyRepository

    /**
     * Chosen by the Named qualifier among VideosRepository bindings.
     */
    @Inject
    @Named("kt_videos_repo")
    lateinit var videoRepo: VideosRepository


    companion object {
        /**
         * Kept as a string because it is passed straight into the updatesLimit of each profile
         * request.
         */
        const val PLAYER_UPDATES_LIMIT = "20"
    }

    var playerProfileRequest = MutableLiveData<PlayerProfileRequest?>()
    /**
     * Each new request replaces the previous source, so observers only see results for the latest
     * request.
     */
    var playerPlayerProfileLD: LiveData<Resource<DataOrError<PlayerProfileData>>> = playerProfileRequest.switchMap { request ->
        if (request == null) {
            MutableLiveData<Resource<DataOrError<PlayerProfileData>>>(Resource.Reset())
        } else {
            fetchNetworkResource(this@PlayerProfileViewModel) {
                requestPlayerProfileData(request)
            }
        }
    }

    /**
     * Declared above the init block because Kotlin runs initializers in textual order, so prefs
     * exists when fetchPlayerProfile reads it.
     */
    val prefs = FantasySharedPref(app)

    val playerProfileActionLD = MutableLiveData<PlayerProfileAction>()

    var updateScoutStatusRequest = MutableLiveData<UpdateScoutStatusRequest?>()
    /**
     * Same null-to-Reset pattern as the profile chain, here wrapping the repository's scout status
     * update.
     */
    val updateScoutStatusLD: LiveData<Resource<DataOrError<ScoutTeamBody>>> = updateScoutStatusRequest.switchMap { request ->
        if (request == null) {
            MutableLiveData<Resource<DataOrError<ScoutTeamBody>>>(Resource.Reset())
        } else {
            fetchNetworkResource(this@PlayerProfileViewModel) {
                repo.updateScoutStatus(request)
            }
        }
    }

    var playerProfileDataLD = MutableLiveData<PlayerProfileData?>()

    init {
        // Must run before fetchPlayerProfile so repo is set before any request reaches the
        // switchMap lambda.
        FantasyApp.from(app).appComponent.inject(this)
        fetchPlayerProfile()
    }

    fun setPlayerAction(action: PlayerProfileAction) {
        // postValue may be called from any thread. If several posts happen before the main thread
        // dispatches, only the last value is delivered.
        playerProfileActionLD.postValue(action)
    }

    fun resetPlayerAction() {
        playerProfileActionLD.postValue(PlayerProfileAction.NONE)
    }

    fun addScoutPlayer() {
        // A fresh payload per call, so it carries only this player's add.
        val scoutPayload = ScoutTeamPayload()
        scoutPayload.addPlayerToScoutTeam(playerId)
        updateScoutStatusRequest.postValue(
            UpdateScoutStatusRequest(
                sport = myFantasyTeam.sport,
                leagueId = myFantasyTeam.leagueId,
                payload = scoutPayload.toJson(),
                isAdd = true
            )
        )
    }

    fun removeScoutPlayer() {
        val scoutPayload = ScoutTeamPayload()
        scoutPayload.removePlayerFromScoutTeam(playerId)
        updateScoutStatusRequest.postValue(
            UpdateScoutStatusRequest(
                sport = myFantasyTeam.sport,
                leagueId = myFantasyTeam.leagueId,
                payload = scoutPayload.toJson(),
                isAdd = false
            )
        )
    }


    fun resetUpdateScoutStatus() {
        // Null makes the switchMap emit Reset, clearing the last add or remove result for
        // observers.
        updateScoutStatusRequest.postValue(null)
    }

    fun fetchPlayerProfile() {
        // Passed as cacheBreakTimestamp. The offset of "0" requests updates starting from the
        // first one.
        val cacheTimestamp = prefs.getPlayerProfileCacheTimestamp()
        playerProfileRequest.postValue(
            PlayerProfileRequest(
                sport = myFantasyTeam.sport,
                leagueId = myFantasyTeam.leagueId,
                playerId = playerId,
                updatesLimit = PLAYER_UPDATES_LIMIT,
                offset = "0",
                cacheBreakTimestamp = cacheTimestamp
            )
        )
    }

    // Loads profile, trends and career stats in parallel; only a failed profile request fails the whole result.
    private suspend fun requestPlayerProfileData(playerProfileRequest: PlayerProfileRequest): DataOrError<PlayerProfileData> {
        val fantasyTrendsRequest = FantasyTrendsRequest(
            sport = playerProfileRequest.sport,
            leagueId = playerProfileRequest.leagueId,
            playerId = playerProfileRequest.playerId
        )
        val careerStatsRequest = CareerStatsRequest(
            sport = playerProfileRequest.sport,
            leagueId = playerProfileRequest.leagueId,
            playerId = playerProfileRequest.playerId
        )
        // All three calls start before any await, so they run concurrently and the awaits only
        // collect results. They run in viewModelScope, so clearing the ViewModel cancels them.
        val playerProfileDeferredRequest = viewModelScope.async {
            repo.getPlayerProfile(playerProfileRequest)
        }
        val fantasyTrendsDeferredRequest = viewModelScope.async {
            repo.getFantasyTrends(fantasyTrendsRequest)
        }
        val careerStatsDeferredRequest = viewModelScope.async {
            repo.getCareerStats(careerStatsRequest)
        }
        val playerProfileDeferredRequestData = playerProfileDeferredRequest.await()
        val fantasyTrendsDeferredRequestData = fantasyTrendsDeferredRequest.await()
        val careerStatsDeferredRequestData = careerStatsDeferredRequest.await()

        // Only the profile result is checked. Trends and career stats are passed through as
        // whatever data they hold, even if those calls reported an error.
        if (playerProfileDeferredRequestData.hasError()) {
            return DataOrError(
                fantasyApiError = playerProfileDeferredRequestData.fantasyApiError,
                statusCode = playerProfileDeferredRequestData.statusCode
            )
        }

        // Builds a sport-specific profile from the raw body. The raw body is also kept in the
        // combined result.
        val playerProfileUpdatedData = PlayerProfileUtil.createFromPlayerProfileBody(
            playerProfileBody = playerProfileDeferredRequestData.data,
            sport = playerProfileRequest.sport
        )
        val combinedPlayerData = PlayerProfileData(
            playerProfileBody = playerProfileDeferredRequestData.data,
            playerProfile = playerProfileUpdatedData,
            fantasyTrends = fantasyTrendsDeferredRequestData.data,
            stats = careerStatsDeferredRequestData.data
        )

        // Success always reports HTTP_OK, whatever status codes the trends and stats calls
        // returned.
        return DataOrError(data = combinedPlayerData, statusCode = HttpURLConnection.HTTP_OK)
    }

}
