/*
 * Adds league and podcast fields to the base click tracking; trackingMap is recomputed on each
 * read as the base map plus four entries under the keys below.
 */
package com.renvivex.sports.fantasy.util

/**
 * Sealed, so direct subclasses must sit in this package and module.
 */
sealed class AdvicePodcastTrackActionSpec protected constructor(
        pageTrackingSpec: TrackingSpec,
        moduleName: String,
        moduleLocation: String,
        moduleAction: String,
        moduleCampaign: String,
        clickText: String,
        val league: String,
        val podcastId: String,
        val podcastTitle: String,
        val podcastUrl: String,
) : TrackActionSpec(
    pageTrackingSpec = pageTrackingSpec,
    moduleName = moduleName,
    moduleLocation = moduleLocation,
    moduleAction = moduleAction,
    moduleCampaign = moduleCampaign,
    clickText = clickText
) {

    /**
     * Entries on the right of plus replace equal keys from super.trackingMap.
     */
    override val trackingMap: Map<String, String?>
        get() = super.trackingMap + mapOf(KEY_PODCAST_ID to podcastId, KEY_PODCAST_TITLE to podcastTitle, KEY_PODCAST_URL to podcastUrl, KEY_LEAGUE to league)
    companion object {
        const val KEY_LEAGUE = "league"
        const val KEY_PODCAST_ID = "podcastId"
        const val KEY_PODCAST_TITLE = "podcastTitle"
        const val KEY_PODCAST_URL = "podcastUrl"
    }
}
