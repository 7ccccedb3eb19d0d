/*
 * Holds the basketball player-status legend rows, sharing the three preseason availability levels
 * with baseball and adding a game-time decision.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

/**
 * Each constant's ordinal follows declaration order, so inserting a row shifts the ordinals of
 * every row after it.
 */
enum class LeagueLegendBasketballPlayerStatusItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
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
    /**
     * GAME_TIME_DECISION and its legend_gtd drawable appear only in this enum; the other sports'
     * status enums have no equivalent.
     */
    GAME_TIME_DECISION(
        iconRes = R.drawable.legend_gtd,
        title = "Game-Time Decision",
        description = "Availability is determined at game time."
    ),
    OUT(
        iconRes = R.drawable.legend_o,
        title = "Out",
        description = "Will not play."
    ),
    /**
     * Shares the legend_s drawable and text with the other sports' SUSPENDED rows.
     */
    SUSPENDED(
        iconRes = R.drawable.legend_s,
        title = "Suspended",
        description = "Suspended and ineligible to play."
    )
}
