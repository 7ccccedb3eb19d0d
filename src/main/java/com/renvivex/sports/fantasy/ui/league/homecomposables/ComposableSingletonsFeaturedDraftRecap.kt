package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent

@Suppress("ktlint")
object ComposableSingletonsFeaturedDraftRecapKt {
    /**
     * The trailing no-op lambda is passed by position, so it binds to the parameter after
     * onDraftResultsClick.
     */
    internal val featuredDraftRecapSample: @Composable () -> Unit =
        {
            FeaturedDraftRecap(
                draftRecap =
                    LeagueHomeComponent.FeaturedDraftRecap(
                        title = "Draft Recap",
                        contentId = "",
                    ),
                onDraftResultsClick = {
                },
                {
                },
            )
        }
}
