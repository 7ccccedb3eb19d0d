/*
 * Turns a server advice payload into the ordered list of UI components shown on the advice screen.
 * buildViewData walks the payload's component_order strings and sends each known key to a private
 * builder. Each builder maps the matching raw section into an AdviceComponent; unknown keys and
 * sections that build to null are dropped. Builders replace missing text with empty strings and
 * unparseable numbers with zero, so the view layer receives non-null fields. The featured videos
 * section is read twice: once as an ordered component and once, regardless of the order, as the
 * sticky video.
 */
package com.renvivex.sports.fantasy.ui.advice

import android.content.Context
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.advice.AdviceBody
import com.renvivex.sports.fantasy.repository.advice.CreateLeague
import com.renvivex.sports.fantasy.repository.advice.DraftPrep
import com.renvivex.sports.fantasy.repository.advice.FeaturedPodcasts
import com.renvivex.sports.fantasy.repository.advice.FeaturedVideos
import com.renvivex.sports.fantasy.repository.advice.LatestAdvice
import com.renvivex.sports.fantasy.repository.advice.MoreNews
import com.renvivex.sports.fantasy.repository.advice.Outlooks
import com.renvivex.sports.fantasy.repository.advice.TopNews
import com.renvivex.sports.fantasy.repository.proteams.ProTeam
import com.renvivex.sports.fantasy.ui.video.PlayVideoConfigImpl
import com.renvivex.sports.fantasy.ui.video.VideoInfo
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.repository.advice.AdviceArticle as AdviceArticleData

/**
 * components keeps the server's order; stickyVideo is null when there are no featured videos;
 * isPreDraft is the negation of the parsed draft_complete flag.
 */
data class AdviceViewData(val components: List<AdviceComponent>, val stickyVideo: AdviceComponent.StickyVideo?, val isPreDraft: Boolean) {
    companion object {
        /**
         * These keys are compared with each string in component_order; any string outside this set
         * builds no component.
         */
        const val COMPONENT_FEATURED_VIDEOS = "featured_videos"
        const val COMPONENT_CREATE_LEAGUE = "create_league"
        const val COMPONENT_OUTLOOKS = "outlooks"
        const val COMPONENT_TOP_NEWS = "top_news"
        const val COMPONENT_FEATURED_PODCASTS = "podcasts"
        const val COMPONENT_LATEST_ADVICE = "latest_advice"
        const val COMPONENT_DRAFT_PREP = "draft_prep"
        const val COMPONENT_MORE_NEWS = "more_news"

        /**
         * Article type strings read by buildAdviceArticle; any other value, including null, falls
         * back to ADVICE.
         */
        private const val ARTICLE_TYPE_ADVICE = "advice"
        private const val ARTICLE_TYPE_NEWS = "news"
        private const val ARTICLE_TYPE_DRAFT_PREP = "draft_prep"

        fun buildViewData(data: AdviceBody?,
                          prefs: FantasySharedPref,
                          fantasyTeam: FantasyTeam?,
                          context: Context,
                          allProTeams: Map<String, ProTeam>): AdviceViewData {
            val components = mutableListOf<AdviceComponent>()
            // Display order comes from the payload, and a key repeated in component_order builds
            // its section again, so it appears twice. For example, ["top_news", "outlooks", "foo"]
            // yields TopFantasyNews then Outlooks, and "foo" hits the else branch and is skipped.
            data?.advice?.component_order?.forEach {
                val component = when (it) {
                    COMPONENT_FEATURED_VIDEOS -> {
                        buildFeaturedVideos(data.advice?.components?.featured_videos, context, prefs)
                    }
                    COMPONENT_CREATE_LEAGUE -> {
                        buildCreateLeague(data.advice?.components?.create_league)
                    }
                    COMPONENT_OUTLOOKS -> {
                        buildOutlooks(data.advice?.components?.outlooks, allProTeams, context, fantasyTeam)
                    }
                    COMPONENT_TOP_NEWS -> {
                        buildTopNews(data.advice?.components?.top_news, fantasyTeam)
                    }
                    COMPONENT_FEATURED_PODCASTS -> {
                        buildFeaturedPodcasts(data.advice?.components?.podcasts)
                    }
                    COMPONENT_LATEST_ADVICE -> {
                        // Without a fantasy team the sport is an empty string, which in
                        // buildDraftPrep selects the smaller tablet limits.
                        buildLatestAdvice(data.advice?.components?.latest_advice, fantasyTeam?.sport ?: "", context)
                    }
                    COMPONENT_DRAFT_PREP -> {
                        buildDraftPrep(data.advice?.components?.draft_prep, fantasyTeam?.sport ?: "", context)
                    }
                    COMPONENT_MORE_NEWS -> {
                        buildMoreNews(data.advice?.components?.more_news, fantasyTeam?.sport ?: "", context)
                    }
                    else -> null
                }
                // A builder returns null when its section is absent or has nothing to show, so
                // that section is simply left out of the screen.
                if (component != null) {
                    components.add(component)
                }
            }
            // Built whether or not "featured_videos" appears in component_order, so a sticky video
            // can exist without the inline featured videos component.
            val sticky = buildStickyVideo(data?.advice?.components?.featured_videos, context, prefs)
            return AdviceViewData(components, sticky, !parseBoolean(data?.advice?.draft_complete))
        }

        /**
         * Returns null when the section is missing or has no articles, so an empty "more news"
         * block is never shown.
         */
        private fun buildMoreNews(data: MoreNews?, sport: String, context: Context): AdviceComponent.MoreNews? {
            data ?: return null
            if (data.articles.isNullOrEmpty()) {
                return null
            }
            // More news and football or baseball draft prep pass the values 10, 10, 11, 10; latest
            // advice and draft prep for other sports pass 5, 5, 5, 6.
            val tabletLimits = AdviceArticleCountLimits(10, 10, 11, 10)
            val section = AdviceArticleSection(data.label ?: "",
                    context.getString(R.string.advice_more_news_button),
                    data.articles.map { buildAdviceArticle(it, context) },
                    sport,
                    tabletLimits)
            return AdviceComponent.MoreNews(section)
        }

        private fun buildLatestAdvice(data: LatestAdvice?, sport: String, context: Context): AdviceComponent.LatestAdvice? {
            data ?: return null
            if (data.articles.isNullOrEmpty()) {
                return null
            }
            val tabletLimits = AdviceArticleCountLimits(5, 5, 5, 6)
            val section = AdviceArticleSection(data.label ?: "",
                    context.getString(R.string.advice_latest_advice_button),
                    data.articles.map { buildAdviceArticle(it, context) },
                    sport,
                    tabletLimits)
            return AdviceComponent.LatestAdvice(section)
        }

        private fun buildDraftPrep(data: DraftPrep?, sport: String, context: Context): AdviceComponent.DraftPrep? {
            data ?: return null
            if (data.articles.isNullOrEmpty()) {
                return null
            }

            // Only the exact strings "football" and "baseball" get the larger set; any other
            // sport, including the empty fallback, gets the smaller one.
            val tabletLimits = if (sport == "football" || sport == "baseball") {
                AdviceArticleCountLimits(10, 10, 11, 10)
            } else {
                AdviceArticleCountLimits(5, 5, 5, 6)
            }

            val section = AdviceArticleSection(data.label ?: "",
                    context.getString(R.string.advice_draft_prep_button),
                    data.articles.map { buildAdviceArticle(it, context) },
                    sport,
                    tabletLimits)
            return AdviceComponent.DraftPrep(section)
        }

        private fun buildCreateLeague(data: CreateLeague?): AdviceComponent.CreateLeague? {
            data ?: return null
            // Unlike the article sections, there is no emptiness check, so a present section
            // always builds a component.
            return AdviceComponent.CreateLeague(data.label ?: "",
                    data.league_type ?: "",
                    data.sport ?: "",
                    data.title ?: "",
                    "$${data.price}")
        }

        private fun buildFeaturedVideos(data: FeaturedVideos?, context: Context, prefs: FantasySharedPref): AdviceComponent.FeaturedVideos? {
            data ?: return null
            if (data.videos.isNullOrEmpty()) {
                return null
            }

            // Each video maps one to one; a duration such as "95" becomes 95, while a missing or
            // non-numeric one such as "1:35" becomes 0. A play config is built per video from the
            // context and prefs.
            val videoData = data.videos.map {
                VideoInfo(it.id ?: "",
                        it.image?.mediumThumbnail ?: "",
                        it.title ?: "",
                        it.duration?.toIntOrNull() ?: 0,
                        parseBoolean(it.flag?.live),
                        PlayVideoConfigImpl.CREATOR.build(context, prefs, it)) }
            return AdviceComponent.FeaturedVideos(data.label ?: "", videoData)
        }

        /**
         * Repeats the video mapping of buildFeaturedVideos without the label, so a change to how
         * videos are mapped must be made in both builders.
         */
        private fun buildStickyVideo(data: FeaturedVideos?, context: Context, prefs: FantasySharedPref): AdviceComponent.StickyVideo? {
            data ?: return null
            if (data.videos.isNullOrEmpty()) {
                return null
            }

            val videoData = data.videos.map {
                VideoInfo(it.id ?: "",
                        it.image?.mediumThumbnail ?: "",
                        it.title ?: "",
                        it.duration?.toIntOrNull() ?: 0,
                        parseBoolean(it.flag?.live),
                        PlayVideoConfigImpl.CREATOR.build(context, prefs, it)) }
            return AdviceComponent.StickyVideo(videoData)
        }

        private fun buildTopNews(data: TopNews?, fantasyTeam: FantasyTeam?): AdviceComponent.TopFantasyNews? {
            data ?: return null
            // A present section is kept even without articles: a null article list becomes an
            // empty list, leaving only the label.
            return AdviceComponent.TopFantasyNews(data.label ?: "",
                    fantasyTeam?.sport ?: "",
                    data.articles?.map {
                        TopFantasyNewsArticle(it.id ?: "",
                        it.promoTitle ?: it.title ?: "",
                        it.photos?.getOrNull(0)?.src ?: "",
                        parseBoolean(it.breaking_news),
                        it.slug ?: "") } ?: listOf())
        }

        /**
         * Shows at most two episodes: the first is required, and the second is null when the list
         * holds only one. Episodes past the second are ignored.
         */
        private fun buildFeaturedPodcasts(data: FeaturedPodcasts?): AdviceComponent.FeaturedPodcasts? {
            data ?: return null
            if (data.episodes.isNullOrEmpty()) {
                return null
            }
            val episode1 = data.episodes[0]
            val episode2 = data.episodes.getOrNull(1)
            // date_published and duration arrive as strings and are parsed as Int; a missing or
            // non-numeric value becomes 0.
            val ep1 = AdvicePodcast(episode1.channel?.image, episode1.channel?.id
                    ?: "", episode1.title ?: "", episode1.date_published?.toIntOrNull()
                    ?: 0, episode1.duration?.toIntOrNull() ?: 0, episode1.path
                    ?: "", episode1.channel?.featured_image ?: "")
            val ep2 = if (episode2 != null) AdvicePodcast(episode2.channel?.image, episode2.channel?.id
                    ?: "", episode2.title ?: "", episode2.date_published?.toIntOrNull()
                    ?: 0, episode2.duration?.toIntOrNull() ?: 0, episode2.path
                    ?: "", episode2.channel?.featured_image ?: "") else null
            return AdviceComponent.FeaturedPodcasts(data.label ?: "", ep1, ep2)
        }

        /**
         * Converts one raw article for the list sections, formatting its timestamp through
         * FantasyDataUtils.formatToFriendlyTime with the given context.
         */
        private fun buildAdviceArticle(data: AdviceArticleData, context: Context): AdviceArticle {
            val type = when (data.type) {
                ARTICLE_TYPE_NEWS -> { AdviceArticleType.NEWS }
                ARTICLE_TYPE_DRAFT_PREP -> { AdviceArticleType.DRAFT_PREP }
                ARTICLE_TYPE_ADVICE -> { AdviceArticleType.ADVICE }
                else -> { AdviceArticleType.ADVICE }
            }

            return AdviceArticle(
                    data.id ?: "",
                    data.promoTitle ?: data.title ?: "",
                    data.photos?.getOrNull(0)?.src ?: "",
                    FantasyDataUtils.formatToFriendlyTime(context, data.timestamp),
                    data.author ?: "",
                    data.slug ?: "",
                    type)
        }

        private fun buildOutlooks(data: Outlooks?,
                                  allProTeams: Map<String, ProTeam>,
                                  context: Context,
                                  fantasyTeam: FantasyTeam?): AdviceComponent.Outlooks? {
            // A present section with null teams yields an empty list; otherwise there is exactly
            // one outlook per listed team.
            data ?: return null
            return AdviceComponent.Outlooks(data.label ?: "", (data.teams?.map {
                // The lookup is by team_abbr; an unknown abbreviation gives a null proTeam, so id,
                // name and abbr become empty while the entry is still kept.
                val proTeam = allProTeams.get(it.team_abbr)
                ProTeamOutlook(
                        proTeam?.id ?: "",
                        proTeam?.name ?: "",
                        proTeam?.abbr ?: "",
                        FantasyDataUtils.getUrlForTeamLogo(context, fantasyTeam?.sport, proTeam?.abbr, true),
                        FantasyDataUtils.getProTeamBackgroundColor(proTeam),
                        FantasyDataUtils.getProTeamAccentColor(proTeam)
                )
            })
                    ?: listOf())
        }
    }
}
