/*
 * Models the closed set of content blocks an advice screen can show, each subclass carrying only
 * the data its block needs. Because the class is sealed, an exhaustive `when` over it must handle
 * every variant.
 */
package com.renvivex.sports.fantasy.ui.advice

import com.renvivex.sports.fantasy.ui.video.VideoInfo

sealed class AdviceComponent {

    data class StickyVideo(
        val videos: List<VideoInfo>
    ) : AdviceComponent()

    /**
     * LatestAdvice, DraftPrep and MoreNews hold the same payload, so only the subclass tells them
     * apart.
     */
    data class LatestAdvice(
        val articleSection: AdviceArticleSection
    ) : AdviceComponent()

    data class DraftPrep(
        val articleSection: AdviceArticleSection
    ) : AdviceComponent()

    /**
     * Holds one or two podcasts; podcast2 is null when only one exists.
     */
    data class FeaturedPodcasts(
        val title: String,
        val podcast1: AdvicePodcast,
        val podcast2: AdvicePodcast?
    ) : AdviceComponent()

    data class CreateLeague(
        val label: String,
        val leagueType: String,
        val sport: String,
        val title: String,
        val price: String
    ) : AdviceComponent()

    data class FeaturedVideos(
        val label: String,
        val videos: List<VideoInfo>
    ) : AdviceComponent()

    data class Outlooks(
        val title: String,
        val teams: List<ProTeamOutlook>
    ) : AdviceComponent()

    data class TopFantasyNews(
        val title: String,
        val sport: String,
        val articles: List<TopFantasyNewsArticle>
    ) : AdviceComponent()

    data class MoreNews(
        val articleSection: AdviceArticleSection
    ) : AdviceComponent()
}
