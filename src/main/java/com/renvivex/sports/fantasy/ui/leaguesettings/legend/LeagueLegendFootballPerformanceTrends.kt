/*
 * Defines the two football trend legend rows, a positive and a negative direction, each with its
 * own icon.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

enum class LeagueLegendFootballPerformanceTrends(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
    /**
     * Unlike the other legend rows, these two use drawables named fire and cold_face rather than
     * legend_ prefixed names.
     */
    ON_FIRE(
        iconRes = R.drawable.fire,
        title = "On Fire",
        description = "Trending in a positive direction."
    ),
    ICE_COLD(
        iconRes = R.drawable.cold_face,
        title = "Ice Cold",
        description = "Trending in a negative direction."
    )
}
