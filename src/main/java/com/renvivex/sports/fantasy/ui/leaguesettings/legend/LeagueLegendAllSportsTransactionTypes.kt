/*
 * Lists the legend entries for roster transaction actions available in every sport, each with an
 * icon, a title and a one-line description.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

/**
 * Declaration order fixes each constant's ordinal and the order that entries and values() return.
 */
enum class LeagueLegendAllSportsTransactionTypes(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
    ADD_PLAYER(
        iconRes = R.drawable.legend_add,
        title = "Add Player",
        description = "Is a free agent and can be added immediately."
    ),
    ADD_PLAYER_ON_WAIVERS(
        iconRes = R.drawable.legend_add_waivers,
        title = "Add Player on Waivers",
        description = "On waivers and can be claimed by a specified date."
    ),
    DROP_PLAYER(
        iconRes = R.drawable.legend_drop,
        title = "Drop Player",
        description = "On your roster and can be dropped."
    ),
    /**
     * TRADE_PLAYER and TRADE_PLAYER_DISABLED share the legend_trade drawable, so the title is what
     * distinguishes the disabled state.
     */
    TRADE_PLAYER(
        iconRes = R.drawable.legend_trade,
        title = "Trade Player",
        description = "On a roster and can be traded."
    ),
    TRADE_PLAYER_DISABLED(
        iconRes = R.drawable.legend_trade,
        title = "Trade Player (Disabled)",
        description = "On a roster and cannot be traded."
    )
}
