/*
 * Defines the three football matchup-difficulty legend rows, each showing a numeric range in its
 * title beside a description of how the opponent defends.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

/**
 * The ranges exist only inside the title strings; nothing here maps a number to a constant.
 */
enum class LeagueLegendFootballMatchupDifficulty(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
    /**
     * The three title ranges, 1-10, 11-22 and 23-32, are contiguous and together cover 1 through
     * 32, so editing one range means editing its neighbour too.
     */
    TOUGH(
        iconRes = R.drawable.legend_tough,
        title = "Tough (1-10)",
        description = "Opposing team excels at defending the position."
    ),
    NEUTRAL(
        iconRes = R.drawable.legend_neutral,
        title = "Neutral (11-22)",
        description = "Opposing team is average at defending the position."
    ),
    FAVORABLE(
        iconRes = R.drawable.legend_favorable,
        title = "Favorable (23-32)",
        description = "Opposing team struggles to defend the position."
    )
}
