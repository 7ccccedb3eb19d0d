/*
 * Draws the league overview card: a header and divider, then one row per entry of listItems, with
 * the icon chosen by overviewIcon from the entry's type, its description as subtitle and
 * contentCount as badge. Clickability is set per entry, and the same flag decides both the chevron
 * and whether a tap reaches onItemClick, which receives the whole entry rather than just its type.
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
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent
import com.renvivex.sports.fantasy.ui.league.OverviewListItem
import com.renvivex.sports.fantasy.ui.league.OverviewListItemType
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader
import com.renvivex.sports.fantasy.view.composables.ListItemWithIconBackground
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

/**
 * The league overview card: one icon row per overview entry, in the order given. A clickable row
 * shows a chevron; a row with a count (unread messages) shows it as a badge instead.
 */
@Composable
fun OverviewSection(
    overview: LeagueHomeComponent.Overview,
    sport: String?,
    onItemClick: (OverviewListItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(FantasyTheme.colors.surfacePrimary)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FantasySectionHeader(
            title = overview.title,
            actionText = null,
            onActionClick = null,
        )
        FantasyDivider()
        overview.listItems.forEachIndexed { index, item ->
            ListItemWithIconBackground(
                title = item.title,
                leadingIcon = overviewIcon(item.type),
                subtitle = item.description,
                trailingIcon = if (item.clickable) R.drawable.chevron_right else null,
                badge = item.contentCount,
                iconDescription = item.title,
                modifier = if (item.clickable) {
                    Modifier.fantasyClickable(onClick = { onItemClick(item) })
                } else {
                    // A bare Modifier gives non-clickable rows no click handler at all.
                    Modifier
                },
            )
            // Dividers go only between rows: with three entries, after index 0 and 1 but not after
            // 2.
            if (index < overview.listItems.size - 1) {
                FantasyDivider()
            }
        }
    }
}

/**
 * Maps each overview entry type to its drawable; as an expression-bodied when without else, it
 * must cover every OverviewListItemType, so a new type fails to compile until it gets an icon.
 * WAIVERS uses the order drawable.
 */
private fun overviewIcon(type: OverviewListItemType): Int = when (type) {
    OverviewListItemType.SCHEDULE -> R.drawable.schedule
    OverviewListItemType.STANDINGS -> R.drawable.standings
    OverviewListItemType.WAIVERS -> R.drawable.order
    OverviewListItemType.MESSAGE_BOARDS -> R.drawable.message_board
    OverviewListItemType.NOTIFICATIONS -> R.drawable.notifications
    OverviewListItemType.FANTASY_JOURNALIST -> R.drawable.fantasy_f
}
