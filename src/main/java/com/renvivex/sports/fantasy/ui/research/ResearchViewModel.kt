/*
 * Holds the research screen's data streams. Each request field is a MutableLiveData that callers
 * set, and its paired LD field uses switchMap to turn each new request into a fetchNetworkResource
 * call on an injected repository. Because switchMap swaps its source, a newer request replaces the
 * previous one's stream for observers. Injection in init fills both repositories before any
 * request can be mapped. The two reset methods clear the only streams that map null to a Reset
 * resource.
 */
package com.renvivex.sports.fantasy.ui.research

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.rankings.players.RankingsBody
import com.renvivex.sports.fantasy.data.video.VideoBody
import com.renvivex.sports.fantasy.repository.AvgDraftPositionRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyAdviceHeadLinesRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.RankingAuthorsRequest
import com.renvivex.sports.fantasy.repository.RankingPositionsRequest
import com.renvivex.sports.fantasy.repository.RankingsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.RosterTrendsRequest
import com.renvivex.sports.fantasy.repository.VideoRequest
import com.renvivex.sports.fantasy.repository.VideosRepository
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import javax.inject.Inject
import javax.inject.Named

class ResearchViewModel(app: Application) : AndroidViewModel(app) {

    init {
        // This runs as construction begins. The lateinit repositories below are read only inside
        // switchMap lambdas, which run after a request is set, so they are filled by then.
        FantasyApp.from(app).appComponent.inject(this)
    }

    @Inject lateinit var repo: FantasyRepository
    /**
     * The named qualifier picks which VideosRepository binding the component supplies.
     */
    @Inject @Named("kt_videos_repo") lateinit var videoRepo: VideosRepository

    val rankingsRequest = MutableLiveData<RankingsRequest?>()
    /**
     * A null request emits Resource.Reset instead of a fetch, so observers can clear the rankings
     * they show.
     */
    val rankingsLD = rankingsRequest.switchMap { request: RankingsRequest? ->
        if (request == null) {
            MutableLiveData<Resource<DataOrError<RankingsBody>>>(Resource.Reset())
        } else {
            fetchNetworkResource { repo.getPlayerRankings(request) }
        }
    }

    val rankingAuthorsRequest = MutableLiveData<RankingAuthorsRequest?>()
    val rankingAuthorsLD = rankingAuthorsRequest.switchMap { request: RankingAuthorsRequest? ->
        fetchNetworkResource { repo.getRankingAuthors(request!!) }
    }

    val rankingPositionsRequest = MutableLiveData<RankingPositionsRequest?>()
    val rankingPositionsLD = rankingPositionsRequest.switchMap { request: RankingPositionsRequest? ->
        fetchNetworkResource { repo.getRankingPositions(request!!) }
    }

    val videoRequest = MutableLiveData<VideoRequest?>()
    val videoLD = videoRequest.switchMap { request: VideoRequest? ->
        if (request == null) {
            MutableLiveData<Resource<DataOrError<VideoBody>>>(Resource.Reset())
        } else {
            fetchNetworkResource { videoRepo.getVideos(request) }
        }
    }

    val rosterTrendsRequest = MutableLiveData<RosterTrendsRequest?>()
    val rosterTrendsLD = rosterTrendsRequest.switchMap { request: RosterTrendsRequest? ->
        fetchNetworkResource { repo.getRosterTrends(request!!) }
    }

    val avgDraftPositionRequest = MutableLiveData<AvgDraftPositionRequest?>()
    val avgDraftPositionLD = avgDraftPositionRequest.switchMap { request: AvgDraftPositionRequest? ->
        fetchNetworkResource { repo.getAvgDraftPosition(request!!) }
    }

    val fantasyAdviceHeadLinesRequest = MutableLiveData<FantasyAdviceHeadLinesRequest?>()
    val fantasyAdviceHeadlinesLD = fantasyAdviceHeadLinesRequest.switchMap { request: FantasyAdviceHeadLinesRequest? ->
        fetchNetworkResource { repo.getFantasyAdviceHeadLines(request!!) }
    }

    /**
     * Uses setValue, so it must be called on the main thread, and observers see the reset at once.
     */
    fun resetRankings() {
        rankingsRequest.value = null
    }

    /**
     * Uses postValue, so it may be called from any thread, and the null is delivered on a later
     * main-thread pass.
     */
    fun resetVideo() {
        videoRequest.postValue(null)
    }

}
