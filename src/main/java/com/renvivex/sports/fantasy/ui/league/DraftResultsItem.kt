/*
 * Shows the league home draft results section inside an animated box and sends taps on its items
 * to one of two navigation callbacks. The stored component is cast to DraftResultSection when
 * drawn, so it must be that subtype, or the cast throws. From viewData only the sport is used. A
 * recap tap opens that recap's article with a fixed source id, and a results tap opens the full
 * draft results.
 */
package com.renvivex.sports.fantasy.ui.league

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent.DraftResultSection
import com.renvivex.sports.fantasy.ui.league.homecomposables.DraftSection

internal class DraftResultsItem(
    private val component: LeagueHomeComponent,
    private val viewData: LeagueHomeViewData,
    private val goToRecapArticle: (contentId: String, sourceId: String) -> Unit,
    private val goToDraftResults: () -> Unit
) : LazyListItem {

    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        // animateItem can only be reached with LazyItemScope as the receiver, so the modifier is
        // built inside with(scope) and then handed to the Box.
        return with(scope) { Modifier.animateItem() }.let( { modifier ->
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart,
                content = {
                    val draftResultSection = component as DraftResultSection
                    DraftSection(
                        draftResultsSectionModel = draftResultSection,
                        sport = viewData.sport,
                        onDraftListItemClick = { type ->
                            when (type) {
                                DraftListItemType.RECAP -> {
                                    // Only the first item of type RECAP counts; if there is none,
                                    // or its contentId is null, the tap does nothing.
                                    draftResultSection.draftItems.find { item ->
                                        item.type == DraftListItemType.RECAP
                                    }?.contentId?.let {
                                        goToRecapArticle(
                                            it,
                                            "fantasy_journalist_draft_recap"
                                        )
                                    }
                                }

                                DraftListItemType.RESULTS -> {
                                    goToDraftResults.invoke()
                                }
                            }
                        }
                    )
                }
            )
        } )
    }
}
