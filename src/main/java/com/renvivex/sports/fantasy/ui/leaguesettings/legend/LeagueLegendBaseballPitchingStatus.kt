/*
 * Defines the baseball pitching legend rows for a start today and for projected upcoming starts.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

enum class LeagueLegendBaseballPitchingStatus(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
    STARTING_TODAY(
        iconRes = R.drawable.legend_pitching,
        title = "Starting Today",
        description = "Scheduled to start today's game."
    ),
    /**
     * "The period" is left unspecified here; no date range is stored with this entry.
     */
    UPCOMING_STARTS(
        iconRes = R.drawable.legend_upcoming,
        title = "Upcoming Starts",
        description = "Projected starts during the period."
    )
}
