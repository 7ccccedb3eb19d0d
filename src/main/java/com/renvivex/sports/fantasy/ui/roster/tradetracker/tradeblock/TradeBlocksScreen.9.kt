package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TeamRowViewItem
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

// This file holds part of the trade block screen's top-level functions. This part
// covers the trade block team row: its header and its expandable body with the
// on-the-block, available positions, team needs, category needs and comment sections.
// Members used here and declared elsewhere:
// @Composable fun TeamRow(String, String, String, String, Int, Boolean, Boolean, () -> Unit)
// @Composable fun TeamRowOnTheBlockSection(TeamRowViewItem, (String, String) -> Unit)
// @Composable fun TeamRowPositionsSection(Modifier, String, String, List<String>)
// @Composable fun TeamRowCommentSection(String)

@Composable
fun TeamBlockRow(
    viewItem: TeamRowViewItem,
    isMyTeam: Boolean = false,
    onPlayerClicked: (String, String) -> Unit,
    onEditButtonClicked: () -> Unit = { },
) {
    // rememberSaveable keeps the expanded state across activity recreation. Each row starts
    // collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // The whole column, header included, toggles expansion on click.
    Column(
        Modifier
            .fantasyClickable { isExpanded = !isExpanded }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The on-the-block count is passed even while collapsed, so the header can show it.
        TeamRow(
            viewItem.teamName, viewItem.teamAvatar, viewItem.managerName, viewItem.lastUpdated,
            viewItem.playersOnTheBlock.size, isMyTeam, isExpanded, { onEditButtonClicked() }
        )
        if (isExpanded) {
            Spacer(modifier = Modifier.height(4.dp))
            if (viewItem.playersOnTheBlock.isNotEmpty()) {
                TeamRowOnTheBlockSection(viewItem, onPlayerClicked)
            }
            // Only the non-empty sections are laid out, two per row
            val sections = mutableListOf<@Composable (Modifier) -> Unit>()
            // The order of these checks sets the display order: available positions, then team
            // needs, then category needs.
            if (viewItem.offeredPositions.isNotEmpty()) {
                sections.add { modifier ->
                    TeamRowPositionsSection(
                        modifier, stringResource(R.string.trade_block_team_row_section_title_available_positions),
                        viewItem.sport, viewItem.offeredPositions
                    )
                }
            }
            if (viewItem.needsPositions.isNotEmpty()) {
                sections.add { modifier ->
                    TeamRowPositionsSection(
                        modifier, stringResource(R.string.trade_block_team_row_section_title_team_needs),
                        viewItem.sport, viewItem.needsPositions
                    )
                }
            }
            if (viewItem.categoryNeeds.isNotEmpty()) {
                sections.add { modifier ->
                    TeamRowPositionsSection(
                        modifier, stringResource(R.string.trade_block_team_row_section_title_category_needs),
                        viewItem.sport, viewItem.categoryNeeds
                    )
                }
            }
            // Sections are grouped in pairs, so three sections give one row of two and a row of
            // one. Each section gets weight 1f, so a lone section spans the full width. With no
            // sections, no row is drawn.
            sections
                .chunked(2)
                .forEach { withWeight ->
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight is only available inside a Row, so the modifier is built here and
                        // passed into each stored section. Two sections in a row split the width
                        // equally after the 16dp gap.
                        withWeight.forEach { content ->
                            content(Modifier.weight(1f))
                        }
                    }
                }
            // An empty comment adds no section.
            if (viewItem.comment.isNotEmpty()) {
                TeamRowCommentSection(viewItem.comment)
            }
        }
    }
}
