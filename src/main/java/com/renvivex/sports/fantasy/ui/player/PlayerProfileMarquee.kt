package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Holds no state of its own. Every click goes to a callback, and the caller supplies the collapse
 * state through scrollBehavior and collapsedFraction.
 */
@Composable
fun PlayerProfileMarquee(
    playerData: PlayerMarqueeViewData?,
    dropInProgress: Boolean = false,
    scoutInProgress: Boolean = false,
    onBackPressed: () -> Unit,
    onAddClicked: (PlayerProfileActionIcon.Add) -> Unit,
    onTradeClicked: (PlayerProfileActionIcon.Trade) -> Unit,
    onTradePartnerClicked: (PlayerProfileActionIcon.Trade, String) -> Unit,
    onDropClicked: (PlayerProfileActionIcon.Drop) -> Unit,
    onScoutClicked: (PlayerProfileActionIcon.Scout) -> Unit,
    onStatusClicked: () -> Unit,
    onDraftActionClicked: (PlayerProfileDraftAction) -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    collapsedFraction: Float,
    backgroundColor: Color,
    accentColor: Color,
    modifier: Modifier = Modifier,
) {
    // Taller expanded bar when the team status line is shown
    val expandedHeight = if (playerData?.showTeamStatus == true) 120.dp else 100.dp
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // When playerData is null only the back button renders. Title, status, header and actions
        // each drop out, so the bar can always navigate back.
        PlayerProfileAppBar(
            navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    // This slot gets playerData even when it is null, unlike the other slots, so
                    // the icon must handle a missing player.
                    PlayerProfileMarqueeNavigationIcon(playerData)
                }
            },
            title = {
                playerData?.let {
                    PlayerProfileCollapsedHeader(
                        data = it,
                    )
                }
            },
            statusIndicator = {
                playerData?.rosterStatus?.let { status ->
                    PlayerProfileStatusIndicator(
                        status = status,
                        onClick = onStatusClicked,
                    )
                }
            },
            header = {
                playerData?.let {
                    // Gets the same backgroundColor that is passed as containerColor below, so the
                    // header and the bar share one colour.
                    PlayerProfileHeader(
                        data = it,
                        backgroundColor = backgroundColor,
                        accentColor = accentColor,
                    )
                }
            },
            actions = {
                playerData?.let {
                    // The in-progress flags come straight from the parameters. They are not
                    // derived from playerData.
                    PlayerProfileActionIcons(
                        icons = it.actionIcons,
                        dropInProgress = dropInProgress,
                        scoutInProgress = scoutInProgress,
                        onAddClicked = onAddClicked,
                        onTradeClicked = onTradeClicked,
                        onTradePartnerClicked = onTradePartnerClicked,
                        onDropClicked = onDropClicked,
                        onScoutClicked = onScoutClicked,
                        onDraftActionClicked = onDraftActionClicked,
                    )
                }
            },
            containerColor = backgroundColor,
            iconColor = FantasyTheme.colors.dynamicIconPrimary,
            textColor = FantasyTheme.colors.dynamicTextPrimary,
            scrollBehavior = scrollBehavior,
            expandedHeight = expandedHeight,
            collapsedHeight = 40.dp,
            windowInsetsHeight = 1.dp,
            collapsedFraction = collapsedFraction,
        )
    }
}
