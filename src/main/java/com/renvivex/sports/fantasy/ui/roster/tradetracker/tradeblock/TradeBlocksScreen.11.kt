package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TeamRowViewItem
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

// Draws the "on the block" section of a team row: a header followed by the players on the block,
// laid out two per row, each with a team logo, name, position and optional status.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TeamRowOnTheBlockSection(viewItem: TeamRowViewItem, onPlayerClicked: (playerId: String, teamAbbr: String) -> Unit) {
    val context = LocalContext.current

    Column {

        TeamRowSectionHeader(title = stringResource(R.string.trade_block_team_row_section_title_on_the_block))

        // Display Players On the block in rows of two
        val playersOnBlockRows = viewItem.playersOnTheBlock.chunked(2)
        // chunked(2) leaves only the last row with one player when the count is odd. An empty list
        // draws no rows, only the header and the bottom spacer.
        playersOnBlockRows.forEach { rowPlayers ->

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each player cell has weight 1, so the cells in a row share the width equally,
                // with 16dp between them.
                rowPlayers.forEach { player ->

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fantasyClickable { onPlayerClicked(player.playerId, player.teamAbbr) }
                            .padding(horizontal = 0.dp, vertical = 4.dp)
                            .weight(1f)
                    ) {
                        // Team logo
                        GlideImage(
                            model = FantasyDataUtils.getUrlForTeamLogo(context, viewItem.sport, player.teamAbbr),
                            contentDescription = "player info",
                            modifier = Modifier
                                .size(16.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The name takes weight without fill, so it only shrinks when space runs
                        // out. A long name is cut with an ellipsis on one line, and the position
                        // and status after it stay visible.
                        Text(text = player.shortenedName,
                            modifier = Modifier.weight(1f, false),
                            color = FantasyTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = FantasyTheme.typography.table90Bold)

                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = player.positionLabel,
                            color = FantasyTheme.colors.textSecondary,
                            style = FantasyTheme.typography.table75Medium)

                        // Status (only for items with a non-null status)
                        player.status?.let { playerStatus ->
                            val color = when (playerStatus) {
                                // Only P and M get their own colors. Every other status, including
                                // any added to RosterStatus later, uses the negative color.
                                RosterStatus.P -> FantasyTheme.colors.graphicPositive
                                RosterStatus.M -> FantasyTheme.colors.uiElementActive
                                else -> FantasyTheme.colors.graphicNegative
                            }
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = playerStatus.displayValue,
                                color = color,
                                style = FantasyTheme.typography.table75Bold)
                        }
                    }

                }

                // A lone player in the last row would otherwise take the whole width through its
                // weight. This weighted spacer fills the empty second slot, so the player stays in
                // the left half and lines up with the rows above.
                if (rowPlayers.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
