package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent

@Suppress("ktlint")
object ComposableSingletonsFantasyJournalistRecapKt {
    /**
     * Fixed sample whose title is the label "Week XX Recap". Clicks are
     * ignored.
     */
    internal val recapSample: @Composable () -> Unit =
        {
            FantasyJournalistRecap(
                recapInfo =
                    LeagueHomeComponent.WeeklyRecap(
                        contentId = "",
                        title = "Week XX Recap",
                    ),
                onClick = {
                },
            )
        }
}
