/*
 * Defines the legend entries for player details shown across all sports, each pairing a drawable
 * with a fixed English title and description.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

/**
 * Titles and descriptions are literal strings rather than string resources, so they are not
 * localized; only iconRes comes from resources.
 */
enum class LeagueLegendAllSportsPlayerDetails(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String
) {
    /**
     * FREE_AGENT and FREE_AGENT_ON_WAIVERS use the same drawable, so only their text tells them
     * apart in a legend.
     */
    FREE_AGENT(
        iconRes = R.drawable.legend_free_agent_indicator,
        title = "Free Agent",
        description = "Can be added immediately."
    ),
    FREE_AGENT_ON_WAIVERS(
        iconRes = R.drawable.legend_free_agent_indicator,
        title = "Free Agent on Waivers",
        description = "On waivers and can be claimed."
    ),
    KEEPER(
        iconRes = R.drawable.keeper,
        title = "Keeper",
        description = "Retained from the previous season."
    ),
    /**
     * The 24-hour window is only wording here; nothing in this enum checks news timestamps.
     */
    LATEST_NEWS(
        iconRes = R.drawable.legend_news,
        title = "Latest News",
        description = "Has recent news within the past 24 hours."
    ),
    LOCKED(
        iconRes = R.drawable.legend_lock,
        title = "Locked",
        description = "Is locked due to the league's lineup policy."
    )
}
