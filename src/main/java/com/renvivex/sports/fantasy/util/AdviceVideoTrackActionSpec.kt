/*
 * Adds video id, title and league to the base click tracking, appending three entries to the base
 * tracking map under the keys below.
 */
package com.renvivex.sports.fantasy.util

/**
 * Unlike the outlooks and podcast specs, pageTrackingSpec is nullable here and goes to
 * TrackActionSpec as is.
 */
sealed class AdviceVideoTrackActionSpec protected constructor(
        pageTrackingSpec: TrackingSpec?,
        moduleName: String,
        moduleLocation: String,
        moduleAction: String,
        moduleCampaign: String,
        clickText: String,
        val videoId: String,
        val videoTitle: String,
        val league: String,
) : TrackActionSpec(
    pageTrackingSpec = pageTrackingSpec,
    moduleName = moduleName,
    moduleLocation = moduleLocation,
    moduleAction = moduleAction,
    moduleCampaign = moduleCampaign,
    clickText = clickText
) {

    override val trackingMap: Map<String, String?>
        get() = super.trackingMap + mapOf(KEY_VIDEO_ID to videoId, KEY_VIDEO_TITLE to videoTitle, KEY_LEAGUE to league)
    companion object {
        const val KEY_LEAGUE = "league"
        const val KEY_VIDEO_ID = "videoId"
        const val KEY_VIDEO_TITLE = "videoTitle"
    }
}
