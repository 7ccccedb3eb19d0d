package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun TeamRowPositionsSection(
    modifier: Modifier = Modifier,
    title: String,
    sport: String,
    positions: List<String>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TeamRowSectionHeader(title)
        // Pills wrap to new rows when full, with 4dp gaps both ways.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // An empty list still draws the header and spacer, with no pills.
            positions.forEach { position -> LargePositionPill(position, sport) }
        }
        // Trailing 16dp gap separates stacked sections; the comment section ends with the same
        // gap.
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun TeamRowCommentSection(comment: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TeamRowSectionHeader(stringResource(R.string.trade_block_team_row_section_title_manager_comment))
        Text(
            text = comment,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.body100Normal
        )
        Spacer(Modifier.height(16.dp))
    }
}
