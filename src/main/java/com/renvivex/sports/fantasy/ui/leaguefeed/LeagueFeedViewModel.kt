/*
 * Exposes league feed, content, power rankings, owners and content create and update calls as
 * LiveData driven by request LiveData. A caller writes a request object, switchMap turns it into
 * the LiveData that fetchNetworkResource returns around the matching repository call, and
 * observers of the result LiveData see its Resource updates. Because switchMap follows only its
 * latest source, a new request replaces the previous fetch's stream for observers. Create and
 * update requests are written only through their methods, while the other request LiveData are
 * public for callers to set directly.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.league.LeaguePowerRankings
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.data.league.owners.LeagueOwnersBody
import com.renvivex.sports.fantasy.repository.CreateLeagueContentRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueContentRequest
import com.renvivex.sports.fantasy.repository.LeagueFeedRequest
import com.renvivex.sports.fantasy.repository.LeagueOwnersRequest
import com.renvivex.sports.fantasy.repository.LeaguePowerRankingsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UpdateLeagueContentRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class LeagueFeedViewModel(app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var repo: FantasyRepository

    init {
        // Injection runs in the constructor, so repo is set before any request can reach the
        // switchMap lambdas that read it.
        FantasyApp.from(app).appComponent.inject(this)
    }

    // ── Feed ─────────────────────────────────────────────────────────────────

    val leagueFeedRequest = MutableLiveData<LeagueFeedRequest>()

    // A null request resets the feed instead of fetching.
    val leagueFeedLD: LiveData<Resource<DataOrError<LeagueFeedBody>>> =
        leagueFeedRequest.switchMap { request ->
            request?.let { fetchNetworkResource(this) { repo.getLeagueFeed(it) } }
                ?: MutableLiveData(Resource.Reset())
        }

    /**
     * Setting null makes leagueFeedLD switch to a LiveData holding Resource.Reset, so observers
     * drop the old feed state without a network call.
     */
    fun resetLeagueFeed() {
        leagueFeedRequest.value = null
    }

    // ── League content ───────────────────────────────────────────────────────

    val leagueContentRequest = MutableLiveData<LeagueContentRequest>()

    /**
     * Every value written to leagueContentRequest must be non-null, because the request is
     * unwrapped with !! inside the switchMap and a null throws.
     */
    val leagueContentLD: LiveData<Resource<DataOrError<LeagueContentBody>>> =
        leagueContentRequest.switchMap { request ->
            fetchNetworkResource(this) { repo.getLeagueContent(request!!) }
        }

    // ── Power rankings ───────────────────────────────────────────────────────

    val leaguePowerRankingsRequest = MutableLiveData<LeaguePowerRankingsRequest>()

    /**
     * Follows the same non-null rule as leagueContentLD.
     */
    val leaguePowerRankingsLD: LiveData<Resource<DataOrError<LeaguePowerRankings>>> =
        leaguePowerRankingsRequest.switchMap { request ->
            fetchNetworkResource(this) { repo.getLeaguePowerRankings(request!!) }
        }

    // ── Create content ───────────────────────────────────────────────────────

    private val _createContentRequest = MutableLiveData<CreateLeagueContentRequest>()

    /**
     * A null request yields Resource.Reset, so once clearCreateContent runs, a newly attached
     * observer gets the reset rather than the last create result.
     */
    val createContentLD: LiveData<Resource<DataOrError<LeagueContentBody>>> =
        _createContentRequest.switchMap { request ->
            request?.let { fetchNetworkResource(this) { repo.createLeagueContent(it) } }
                ?: MutableLiveData(Resource.Reset())
        }

    /**
     * Uses setValue, so it must be called on the main thread; each call, even with an equal
     * request, makes switchMap call fetchNetworkResource again.
     */
    fun createContent(request: CreateLeagueContentRequest) {
        _createContentRequest.value = request
    }

    fun clearCreateContent() {
        _createContentRequest.value = null
    }

    // ── Update content ───────────────────────────────────────────────────────

    private val _updateContentRequest = MutableLiveData<UpdateLeagueContentRequest>()

    /**
     * Works like createContentLD: null gives Resource.Reset, and a non-null request runs
     * updateLeagueContent.
     */
    val updateContentLD: LiveData<Resource<DataOrError<LeagueContentBody>>> =
        _updateContentRequest.switchMap { request ->
            request?.let { fetchNetworkResource(this) { repo.updateLeagueContent(it) } }
                ?: MutableLiveData(Resource.Reset())
        }

    fun updateContent(request: UpdateLeagueContentRequest) {
        _updateContentRequest.value = request
    }

    /**
     * Resets updateContentLD to Resource.Reset, as clearCreateContent does for creates.
     */
    fun clearUpdateContent() {
        _updateContentRequest.value = null
    }

    // ── Owners ───────────────────────────────────────────────────────────────

    val leagueOwnersRequest = MutableLiveData<LeagueOwnersRequest>()

    /**
     * Follows the same non-null rule as leagueContentLD.
     */
    val leagueOwnersLD: LiveData<Resource<DataOrError<LeagueOwnersBody>>> =
        leagueOwnersRequest.switchMap { request ->
            fetchNetworkResource(this) { repo.getLeagueOwners(request!!) }
        }

    /**
     * Compile-time constants that can be read without an instance, as
     * LeagueFeedViewModel.CONTENT_TYPE_NEWS.
     */
    companion object {
        // Content-type keys.
        const val CONTENT_TYPE_TRANSACTIONS = "transactions"
        const val CONTENT_TYPE_NEWS = "league_news"
        const val CONTENT_TYPE_LEAGUE_POSTS = "league_posts"
    }
}
