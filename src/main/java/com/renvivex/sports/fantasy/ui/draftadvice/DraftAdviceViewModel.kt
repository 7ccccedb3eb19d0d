/*
 * Backs four article tabs, numbered 0 to 3, each with its own request LiveData. Each tab's result
 * LiveData is switchMapped from that request, so every posted request starts a new
 * fetchNetworkResource call through the repository and replaces the previous source. Callers set
 * myFantasyTeam, then call fetchArticles or retry with a tab number, and observe the matching
 * result LiveData. Tab 0 asks for a hub component, while tabs 1 to 3 ask for named collections
 * inside the same collection.
 */
package com.renvivex.sports.fantasy.ui.draftadvice

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.AndroidViewModel
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.hub.HubArticle
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.HubCollectionRequest
import com.renvivex.sports.fantasy.repository.HubComponentRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject

class DraftAdviceViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Filled by the app component in init, before any switchMap lambda can call it.
     */
    @Inject
    lateinit var repo: FantasyRepository

    var myFantasyTeam: MyFantasyTeam? = null

    private val latestArticlesRequest = MutableLiveData<HubComponentRequest>()
    /**
     * The lambda runs only after a request is posted and this LiveData is observed.
     */
    val latestArticlesLD: LiveData<Resource<DataOrError<List<HubArticle>>>> = latestArticlesRequest.switchMap {
        fetchNetworkResource { repo.getHubComponent(it!!) }
    }

    private val sleepersBreakoutsBustsRequest = MutableLiveData<HubCollectionRequest>()
    val sleepersBreakoutsBustsLD: LiveData<Resource<DataOrError<List<HubArticle>>>> = sleepersBreakoutsBustsRequest.switchMap {
        fetchNetworkResource { repo.getHubCollection(it!!) }
    }

    private val positionalTiersRequest = MutableLiveData<HubCollectionRequest>()
    val positionalTiersLD: LiveData<Resource<DataOrError<List<HubArticle>>>> = positionalTiersRequest.switchMap {
        fetchNetworkResource { repo.getHubCollection(it!!) }
    }

    private val mockDraftsRequest = MutableLiveData<HubCollectionRequest>()
    val mockDraftsLD: LiveData<Resource<DataOrError<List<HubArticle>>>> = mockDraftsRequest.switchMap {
        fetchNetworkResource { repo.getHubCollection(it!!) }
    }

    init {
        FantasyApp.from(app).appComponent.inject(this)
    }

    /**
     * Reads sport and leagueId from myFantasyTeam at call time, so set it before calling this.
     */
    fun fetchArticles(tabNum: Int) {
        val sport = myFantasyTeam?.sport
        val leagueId = myFantasyTeam?.leagueId
        val collectionId = "draft-prep-$sport"
        val numArticles = 20

        // Numbers outside 0 to 3 post nothing.
        when (tabNum) {
            // postValue can be called from any thread; posts made close together may merge, and
            // only the last one is delivered.
            0 -> latestArticlesRequest.postValue(HubComponentRequest(sport, leagueId, collectionId, numArticles))
            1 -> sleepersBreakoutsBustsRequest.postValue(HubCollectionRequest(sport, leagueId, collectionId, "sleepers-breakouts-busts", numArticles))
            2 -> positionalTiersRequest.postValue(HubCollectionRequest(sport, leagueId, collectionId, "positional-tiers", numArticles))
            3 -> mockDraftsRequest.postValue(HubCollectionRequest(sport, leagueId, collectionId, "mock-drafts", numArticles))
        }
    }

    /**
     * True once the tab's result LiveData holds any value, which needs an active observer and a
     * posted request.
     */
    fun hasData(tabNum: Int): Boolean = when (tabNum) {
        0 -> latestArticlesLD.value != null
        1 -> sleepersBreakoutsBustsLD.value != null
        2 -> positionalTiersLD.value != null
        3 -> mockDraftsLD.value != null
        else -> false
    }

    /**
     * Posts a fresh request, so switchMap runs the fetch again.
     */
    fun retry(tabNum: Int) {
        fetchArticles(tabNum)
    }
}
