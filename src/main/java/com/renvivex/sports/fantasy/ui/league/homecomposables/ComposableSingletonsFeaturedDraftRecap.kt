package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent

@Suppress("ktlint")
object `ComposableSingletons$FeaturedDraftRecapKt` {
    /**
     * The trailing no-op lambda is passed by position, so it binds to the parameter after
     * onDraftRecapClick.
     */
    internal val `lambda$1988502379`: @Composable () -> Unit =
        {
            FeaturedDraftRecap(
                featuredDraftRecap =
                    LeagueHomeComponent.FeaturedDraftRecap(
                        timeStamp = "Draft Recap",
                        title = "",
                    ),
                onDraftRecapClick = {
                },
                {
                },
            )
        }
}
