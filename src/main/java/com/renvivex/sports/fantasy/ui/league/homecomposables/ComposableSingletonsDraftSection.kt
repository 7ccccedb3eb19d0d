/*
 * Holds one fixed composable sample that renders DraftSection for the sport "football" with a
 * section titled "Draft". That section lists two items in a set order: a RESULTS item, then a
 * RECAP item.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.runtime.Composable
import com.renvivex.sports.fantasy.ui.league.DraftListItem
import com.renvivex.sports.fantasy.ui.league.DraftListItemType
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent

@Suppress("ktlint")
object ComposableSingletonsDraftSectionKt {
    /**
     * The click callback is an empty lambda, so tapping either item does nothing. The section
     * shows only the two items built here, in this order.
     */
    internal val draftSectionSample: @Composable () -> Unit =
        {
            DraftSection(
                draftResultsSectionModel =
                    LeagueHomeComponent.DraftResultSection(
                        sectionTitle = "Draft",
                        draftItems =
                            listOf(
                                DraftListItem(
                                    title = "Draft Results",
                                    type = DraftListItemType.RESULTS,
                                ),
                                DraftListItem(
                                    title = "Draft Recap",
                                    type = DraftListItemType.RECAP,
                                ),
                            ),
                    ),
                sport = "football",
                onDraftListItemClick = {
                },
            )
        }
}
