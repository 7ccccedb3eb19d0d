package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TeamRowViewItem
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeBlocksViewData
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonSmall
import com.renvivex.sports.fantasy.view.composables.ListItemIcon
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

@Composable
private fun LazyItemScope.PlayersOnTheBlockItem(
    data: TradeBlocksViewData,
    playersOnTheBlockState: LazyListState,
    teamOnTheBlockState: LazyListState,
    onAnswerTradeOfferClicked: (String, String) -> Unit,
    onViewTradeOfferClicked: () -> Unit,
    onAcceptTradeOfferClicked: (String, String) -> Unit,
) {
    if (data.numberOfPlayers == 0) {
        // No players on the block: show a message instead of a carousel
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.trade_block_player_no_players),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.body90Medium
        )
        Spacer(Modifier.height(12.dp))
    } else {
        // The comparison is exact and case-sensitive, so any other value of sport goes to
        // DailySportsCarousel. Both carousels take the same arguments, including both caller-held
        // list states.
        if (data.sport == "football") {
            FootballCarousel(
                data.playersOnTheBlockSectionViewData,
                playersOnTheBlockState,
                teamOnTheBlockState,
                onAnswerTradeOfferClicked,
                onViewTradeOfferClicked,
                onAcceptTradeOfferClicked
            )
        } else {
            DailySportsCarousel(
                data.playersOnTheBlockSectionViewData,
                playersOnTheBlockState,
                teamOnTheBlockState,
                onAnswerTradeOfferClicked,
                onViewTradeOfferClicked,
                onAcceptTradeOfferClicked
            )
        }
    }
}

@Composable
private fun LazyItemScope.TeamRowItem(
    opponentBlock: TeamRowViewItem,
    onCardClicked: (String, String) -> Unit,
    onAction: () -> Unit,
    data: TradeBlocksViewData,
) {
    TeamBlockRow(opponentBlock, true, onCardClicked, onAction)
    // The divider depends only on whether opponentsTeamRow has any entries, not on this row's
    // position, so every row gets one while that list is non-empty.
    if (data.teamRowsSectionViewData.opponentsTeamRow.isNotEmpty()) {
        FantasyDivider()
    }
}

// Stable key for team rows in the lazy list
private fun teamRowKey(index: Int, teamRow: TeamRowViewItem) = teamRow.teamId

@Composable
fun TradeBlockSetupListItem(onClick: () -> Unit) {
    // Modifier order matters here: the first padding is an outer margin outside the rounded
    // background, while the click area and background both include the inner 16/12 dp padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(FantasyTheme.colors.surfaceTertiary, RoundedCornerShape(28.dp))
            .fantasyClickable(bounded = false, onClick = { onClick() })
            .padding(
                horizontal = 16.dp, vertical = 12.dp,
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is always requested with sport "football", whatever data.sport is elsewhere
            // on the screen.
            ListItemIcon(
                iconDrawable = R.drawable.trade,
                sport = "football"
            )

            Spacer(Modifier.width(16.dp))

            // Weight 1f gives the text column the leftover width, so long text wraps instead of
            // pushing the button off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.trade_block_setup_title),
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.body100Bold
                )
                Text(
                    text = stringResource(id = R.string.trade_block_setup_description),
                    color = FantasyTheme.colors.textSecondary,
                    style = FantasyTheme.typography.body80Medium
                )
            }

            Spacer(Modifier.width(8.dp))

            // The button and the whole card call the same onClick, so tapping either does the same
            // thing.
            FantasyPrimaryButtonSmall(
                text = stringResource(id = R.string.trade_block_setup_button_manage),
                onClick = { onClick() }
            )
        }
    }
}
