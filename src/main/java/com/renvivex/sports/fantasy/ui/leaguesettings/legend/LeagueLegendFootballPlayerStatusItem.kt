/*
 * Holds the football player-status legend rows, covering availability levels and the lists that
 * make a player ineligible. Unlike baseball and basketball, none of its titles carry a preseason
 * qualifier.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

/**
 * Declaration order fixes each constant's ordinal and the order that entries and values() return.
 */
enum class LeagueLegendFootballPlayerStatusItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
    QUESTIONABLE(
        iconRes = R.drawable.legend_q,
        title = "Questionable",
        description = "Availability is uncertain."
    ),
    /**
     * The wording of DOUBTFUL differs from the baseball and basketball versions even though it
     * uses the same legend_d drawable.
     */
    DOUBTFUL(
        iconRes = R.drawable.legend_d,
        title = "Doubtful",
        description = "Unlikely to play."
    ),
    OUT(
        iconRes = R.drawable.legend_o,
        title = "Out",
        description = "Will not play."
    ),
    /**
     * The last four rows each describe a player who is ineligible to play.
     */
    INJURED_RESERVE(
        iconRes = R.drawable.legend_ir,
        title = "Injured Reserve",
        description = "On injured reserve and ineligible to play."
    ),
    /**
     * The description refers to the PUP list by abbreviation alone, so the title carries the full
     * wording.
     */
    PHYSICALLY_UNABLE_TO_PERFORM(
        iconRes = R.drawable.legend_pup,
        title = "Physically Unable to Perform",
        description = "On the PUP list and ineligible to play."
    ),
    /**
     * Uses its own legend_nfi drawable rather than sharing one with another row.
     */
    NON_FOOTBALL_INJURY(
        iconRes = R.drawable.legend_nfi,
        title = "Non-Football Injury",
        description = "Has a non-football injury and ineligible to play."
    ),
    SUSPENDED(
        iconRes = R.drawable.legend_s,
        title = "Suspended",
        description = "Suspended and ineligible to play."
    )
}
