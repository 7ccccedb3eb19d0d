/*
 * Defines the two baseball lineup-status legend rows, each an icon with fixed title and
 * description text.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

enum class LeagueLegendBaseballLineupStatus(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
    /**
     * The batting-order number is described here but not stored; this enum holds only the icon and
     * text.
     */
    IN_STARTING_LINEUP(
        iconRes = R.drawable.legend_lineup,
        title = "In Starting Lineup",
        description = "Number indicates position in today's batting order."
    ),
    NOT_STARTING(
        iconRes = R.drawable.legend_not_starting,
        title = "Not Starting",
        description = "Not in today's starting lineup."
    )
}
