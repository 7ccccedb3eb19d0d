package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent

@Suppress("ktlint")
object `ComposableSingletons$FantasyJournalistRecapKt` {
    /**
     * Fixed sample whose timeStamp holds a label, "Week XX Recap", rather than a time. Clicks are
     * ignored.
     */
    internal val `lambda$335564471`: @Composable () -> Unit =
        {
            FantasyJournalistRecap(
                recap =
                    LeagueHomeComponent.WeeklyRecap(
                        feedTitle = "",
                        timeStamp = "Week XX Recap",
                    ),
                recapClickListener = {
                },
            )
        }
}
