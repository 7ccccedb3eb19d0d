/*
 * Shows a weekly recap card in the league home list inside an animated box and opens its article
 * when tapped. The component is cast to WeeklyRecap while composing, so it must be that subtype,
 * or the cast throws.
 */
package com.renvivex.sports.fantasy.ui.league

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent.WeeklyRecap
import com.renvivex.sports.fantasy.ui.league.homecomposables.FantasyJournalistRecap

internal class WeeklyRecapItem(
    private val component: LeagueHomeComponent,
    private val goToRecapArticle: (contentId: String, sourceId: String) -> Unit
) : LazyListItem {

    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        // animateItem needs LazyItemScope as its receiver, so the modifier is built within
        // with(scope) before it reaches the Box.
        return with(scope) { Modifier.animateItem() }
            .let( { modifier ->
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart,
                    content = {
                        (component as WeeklyRecap).let { weeklyRecap ->
                            FantasyJournalistRecap(
                                recapInfo = weeklyRecap,
                                onClick = {
                                    if (weeklyRecap.contentId.isNotBlank()) {
                                        // An empty or whitespace-only contentId makes the tap do
                                        // nothing. Otherwise the article opens with a fixed source
                                        // id for the weekly recap, which differs from the one the
                                        // draft recap uses.
                                        goToRecapArticle.invoke(
                                            weeklyRecap.contentId,
                                            "fantasy_journalist_weekly_recap"
                                        )
                                    }
                                }
                            )
                        }
                    }
                )
            } )
    }
}
