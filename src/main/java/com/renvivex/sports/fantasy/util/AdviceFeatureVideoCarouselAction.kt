/*
 * Records a featured video click: selectedIndex becomes moduleLocation text, and video id, title
 * and league pass to the parent for its tracking map.
 */
package com.renvivex.sports.fantasy.util

class AdviceFeatureVideoCarouselAction(
    pageTrackingSpec: TrackingSpec,
    selectedIndex: Int,
    videoId: String,
    videoTitle: String,
    league: String
) : AdviceVideoTrackActionSpec(
    pageTrackingSpec = pageTrackingSpec,
    moduleName = "featured videos",
    moduleLocation = "$selectedIndex",
    moduleAction = "click",
    moduleCampaign = "advice interactions",
    clickText = "",
    videoId = videoId,
    videoTitle = videoTitle,
    league = league
)
