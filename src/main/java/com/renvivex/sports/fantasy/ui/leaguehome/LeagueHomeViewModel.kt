/*
 * Turns each AppHomeRequest posted to appHomeRequest into a network fetch through switchMap and
 * records when each fetch starts so callers can check staleness; a null request emits Reset. It
 * also sends a promo tracking GET at most once per instance on the IO dispatcher, and it holds the
 * current team for observers.
 */
package com.renvivex.sports.fantasy.ui.leaguehome

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.leaguehome.AppHomeBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.AppHomeRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.Resource

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.closeQuietly

class LeagueHomeViewModel(app: Application) : AndroidViewModel(app) {
    @Inject
    lateinit var repo: FantasyRepository

    init {
        // Injection runs in init, before appHomeLD is initialised, so repo is set before any
        // request can be mapped.
        FantasyApp.from(app).appComponent.inject(this)
    }

    private var lastAppHomeRequestTime = UNKNOWN_TIME
    /**
     * Returns false while no value exists yet, and true once five minutes have passed since the
     * last fetch started. Example: a fetch starting at t and a check at t+300000 ms gives true. If
     * only a null request has been handled, the time stays at -1, so the check reports stale.
     */
    fun isAppHomeResponseStale() = if (appHomeLD.value == null) false else System.currentTimeMillis() - lastAppHomeRequestTime >= APP_HOME_RESPONSE_TIME_TO_STALE

    val appHomeRequest = MutableLiveData<AppHomeRequest>()
    /**
     * switchMap drops the previous fetch's source when a new request arrives, so results from
     * older requests are no longer delivered.
     */
    val appHomeLD: LiveData<Resource<DataOrError<AppHomeBody>>> = appHomeRequest.switchMap { request ->
        if (request == null) {
            MutableLiveData<Resource<DataOrError<AppHomeBody>>>(Resource.Reset())
        } else {
            this.lastAppHomeRequestTime = System.currentTimeMillis()
            fetchNetworkResource(this) {
                repo.getAppHomeInfo(request)
            }
        }
    }

    var googlePromoTrackingSent = false
    fun sendGooglePromoTracking(url: String) {
        if (googlePromoTrackingSent) {
            return
        }
        // The flag is set before the launch, so even a failed send is never retried by later
        // calls.
        googlePromoTrackingSent = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                val timestamp = "" + System.currentTimeMillis()
                val req = Request.Builder()
                        .url(url.replace("[timestamp]", timestamp))
                        .build()
                // The response is closed straight away because only the request matters; a fresh
                // OkHttpClient is created for each send.
                client.newCall(req).execute().closeQuietly()
            } catch (ex: Exception) {
                // Tracking failures are ignored
            }
        }
    }

    val currentTeamLD = MutableLiveData<FantasyTeam>()

    companion object {
        private const val UNKNOWN_TIME = -1L
        private val APP_HOME_RESPONSE_TIME_TO_STALE = TimeUnit.MINUTES.toMillis(5) // go stale every 5 minutes
    }
}
