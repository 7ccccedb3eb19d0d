/*
 * Describes one page view for analytics, adding four page fields to the map inherited from
 * BaseTrackingSpec, which receives the shared preferences.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref

sealed class TrackingSpec(prefs: FantasySharedPref, val siteSection: String, val siteHier: String,
                            val pageType: String, val pageName: String,
                            pageSubType: String? = null) : BaseTrackingSpec(prefs) {

    companion object {
        const val TAG = "Tracking Page"

        private const val KEY_SITE_SECTION = "siteSection"
        private const val KEY_SITE_HIER = "siteHier"
        private const val KEY_PAGE_TYPE = "pageType"
        private const val KEY_PAGE_NAME = "pageName"
    }

    /**
     * Recomputed on each read; the page entries come after super's map, so they replace any base
     * entries with the same key.
     */
    override val trackingMap: Map<String, String?>
        get() = super.trackingMap + mapOf(
        KEY_SITE_SECTION to siteSection,
        KEY_SITE_HIER to siteHier,
        KEY_PAGE_TYPE to pageType,
        KEY_PAGE_NAME to pageName
    )

}
