/*
 * Fixed set of hockey player statuses, each pairing a legend icon with a title and a one-line
 * description. The strings are literals rather than resources, so they read the same in every
 * locale. values() returns the statuses in declaration order, from preseason likelihood to
 * ineligible.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

enum class LeagueLegendHockeyPlayerStatusItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
    PROBABLE(R.drawable.legend_p, "Probable (Preseason)", "Availability is likely at the start of the season."),
    QUESTIONABLE(R.drawable.legend_q, "Questionable (Preseason)", "Availability is uncertain at the start of the season."),
    DOUBTFUL(R.drawable.legend_d, "Doubtful (Preseason)", "Availability is unlikely at the start of the season"),
    DAY_TO_DAY(R.drawable.legend_dtd, "Day-to-Day", "Availability is evaluated daily."),
    OUT(R.drawable.legend_o, "Out", "Will not play."),
    INJURED_RESERVE(R.drawable.legend_ir, "Injured Reserve", "On injured reserve and ineligible to play."),
    SUSPENDED(R.drawable.legend_s, "Suspended", "Suspended and ineligible to play.");
}
