/*
 * Describes a user action for analytics as one string map, layering five module fields over the
 * optional owning page's map.
 */
package com.renvivex.sports.fantasy.util

sealed class TrackActionSpec(
    val pageTrackingSpec: TrackingSpec?, val moduleName: String?, val moduleLocation: String?,
    val moduleAction: String?, val moduleCampaign: String?, val clickText: String?
) {
    companion object {
        const val TAG = "Tracking Action"

        const val KEY_MODULE_NAME = "moduleName"
        const val KEY_MODULE_LOCATION = "moduleLocation"
        const val KEY_MODULE_ACTION = "moduleAction"
        const val KEY_MODULE_CAMPAIGN = "moduleCampaign"
        const val KEY_CLICK_TEXT = "clickText"
    }

    /**
     * Rebuilt on every read; module entries are added last, so they override same-named page keys,
     * and null fields stay as null values.
     */
    open val trackingMap: Map<String, String?>
        get() = (pageTrackingSpec?.trackingMap ?: emptyMap()) +  mapOf(
        KEY_MODULE_NAME to moduleName,
        KEY_MODULE_LOCATION to moduleLocation,
        KEY_MODULE_ACTION to moduleAction,
        KEY_MODULE_CAMPAIGN to moduleCampaign,
        KEY_CLICK_TEXT to clickText
    )
}
