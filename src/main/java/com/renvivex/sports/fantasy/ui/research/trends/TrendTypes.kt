/*
 * Trend lists offered on the trends screen, each with a label, a path segment and a result limit
 * kept as a string; traded and viewed request 100 results, and the rest request 50.
 */
package com.renvivex.sports.fantasy.ui.research.trends

import com.renvivex.sports.fantasy.R

enum class TrendTypes(
    val labelResource: Int,
    val pathValue: String,
    val limit: String
) {
    MOST_ADDED(R.string.trends_most_added, "most-added", "50"),
    MOST_DROPPED(R.string.trends_most_dropped, "most-dropped", "50"),
    MOST_ACTIVATED(R.string.trends_most_activated, "most-activated", "50"),
    MOST_DEACTIVATED(R.string.trends_most_deactivated, "most-benched", "50"),
    MOST_ROSTERED(R.string.trends_most_rostered, "most-owned", "50"),
    MOST_STARTED(R.string.trends_most_started, "most-started", "50"),
    MOST_TRADED(R.string.trends_most_traded, "most-traded", "100"),
    MOST_VIEWED(R.string.trends_most_viewed, "most-viewed", "100")
}
