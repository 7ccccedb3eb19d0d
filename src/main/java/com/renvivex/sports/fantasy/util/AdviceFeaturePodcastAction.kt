/*
 * Records a featured podcast click: selectedIndex becomes moduleLocation text (0 gives "0"), and
 * league and podcast fields pass unchanged to the parent, which adds them to its tracking map.
 */
package com.renvivex.sports.fantasy.util

class AdviceFeaturePodcastAction(
    pageTrackingSpec: TrackingSpec,
    selectedIndex: Int,
    league: String,
    podcastId: String,
    podcastTitle: String,
    podcastUrl: String
) : AdvicePodcastTrackActionSpec(
    pageTrackingSpec = pageTrackingSpec,
    moduleName = "featured podcasts",
    moduleLocation = "$selectedIndex",
    moduleAction = "click",
    moduleCampaign = "advice interactions",
    clickText = "",
    league = league,
    podcastId = podcastId,
    podcastTitle = podcastTitle,
    podcastUrl = podcastUrl
)
