/*
 * Holds the baseball player-status legend rows, from preseason availability levels through injury,
 * suspension and minor-league status. Each row is an icon with fixed English text.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

/**
 * Several drawables, such as legend_p, legend_q, legend_o and legend_s, are also used by the
 * basketball and football status enums, so changing one of those images affects every sport.
 */
enum class LeagueLegendBaseballPlayerStatusItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
    /**
     * PROBABLE, QUESTIONABLE and DOUBTFUL are the only rows whose titles carry the preseason
     * qualifier.
     */
    PROBABLE(
        iconRes = R.drawable.legend_p,
        title = "Probable (Preseason)",
        description = "Availability is likely at the start of the season."
    ),
    QUESTIONABLE(
        iconRes = R.drawable.legend_q,
        title = "Questionable (Preseason)",
        description = "Availability is uncertain at the start of the season."
    ),
    DOUBTFUL(
        iconRes = R.drawable.legend_d,
        title = "Doubtful (Preseason)",
        description = "Availability is unlikely at the start of the season"
    ),
    DAY_TO_DAY(
        iconRes = R.drawable.legend_dtd,
        title = "Day-to-Day",
        description = "Availability is evaluated daily."
    ),
    OUT(
        iconRes = R.drawable.legend_o,
        title = "Out",
        description = "Will not play."
    ),
    /**
     * INJURED_LIST uses legend_il, which differs from the legend_ir drawable used for football's
     * injured reserve.
     */
    INJURED_LIST(
        iconRes = R.drawable.legend_il,
        title = "Injured List",
        description = "On the injured list and ineligible to play."
    ),
    SUSPENDED(
        iconRes = R.drawable.legend_s,
        title = "Suspended",
        description = "Suspended and ineligible to play."
    ),
    MINORS(
        iconRes = R.drawable.legend_m,
        title = "Minors",
        description = "In the minor leagues and does not accrue stats."
    )
}
