/*
 * Holds one fixed composable sample that renders FantasyJournalistPowerRanking from set values for
 * football.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent

@Suppress("ktlint")
object ComposableSingletonsFantasyJournalistPowerRankingKt {
    /**
     * The click listener is an empty lambda, so tapping the card does nothing. Every field of the
     * ranking is fixed here.
     */
    internal val powerRankingSample: @Composable () -> Unit =
        {
            FantasyJournalistPowerRanking(
                powerRankingInfo =
                    LeagueHomeComponent.FeaturedPowerRanking(
                        title = "Week X",
                        contentId = "",
                        sport = "football",
                        contentType = "fantasy_journalist_power_rankings",
                    ),
                onClick = {
                },
            )
        }
}
