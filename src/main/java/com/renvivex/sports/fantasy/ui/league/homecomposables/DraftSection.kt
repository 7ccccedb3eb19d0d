/*
 * Lays out the draft card of league home as a full-width column on the primary surface: a title
 * header over a divider, then one icon row per entry of draftItems, with dividers between rows.
 * Each row's leading icon is picked from its DraftListItemType, and a tap reports only that type,
 * so the caller decides where it leads.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.league.DraftListItemType
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader
import com.renvivex.sports.fantasy.view.composables.ListItemWithIconBackground
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

/**
 * The draft section of league home: a header and one row per draft item (results, recap), in list
 * order. A tap hands the row's type to the caller.
 */
@Composable
fun DraftSection(
    draftResultsSectionModel: LeagueHomeComponent.DraftResultSection,
    sport: String?,
    onDraftListItemClick: (DraftListItemType) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(FantasyTheme.colors.surfacePrimary)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FantasySectionHeader(
            title = draftResultsSectionModel.sectionTitle,
            actionText = null,
            onActionClick = null,
        )
        FantasyDivider()
        val items = draftResultsSectionModel.draftItems
        // The index is needed only to spot the last row: with two items a divider follows the
        // first row and none follows the second, and an empty list draws only the header and its
        // divider.
        items.forEachIndexed { index, item ->
            ListItemWithIconBackground(
                title = item.title,
                leadingIcon = when (item.type) {
                    // The when has no else branch, so each new DraftListItemType needs its own
                    // icon here before the code compiles.
                    DraftListItemType.RESULTS -> R.drawable.draft_results
                    DraftListItemType.RECAP -> R.drawable.draft_grade
                },
                trailingIcon = R.drawable.chevron_right,
                iconDescription = item.title,
                modifier = Modifier.fantasyClickable(onClick = { onDraftListItemClick(item.type) }),
            )
            if (index < items.size - 1) {
                FantasyDivider()
            }
        }
    }
}
