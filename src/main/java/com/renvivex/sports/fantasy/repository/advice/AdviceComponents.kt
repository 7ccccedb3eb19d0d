/*
 * Groups the advice payload's optional sections; each section is null when the response omits it.
 */
package com.renvivex.sports.fantasy.repository.advice

data class AdviceComponents(
val more_news: MoreNews?,
val latest_advice: LatestAdvice?,
val draft_prep: DraftPrep?,
val create_league: CreateLeague?,
val featured_videos: FeaturedVideos?,
val top_news: TopNews?,
val podcasts: FeaturedPodcasts?,
val outlooks: Outlooks?
)
