package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.RosterStatus

@Composable
private fun PlayerProfileActionIcons(icons: List<PlayerProfileActionIcon>, isDraftLocked: Boolean, isTradeLocked: Boolean, onIconClick: (PlayerProfileActionIcon) -> Unit, onDraftActionClick: (PlayerProfileDraftAction) -> Unit, onConfirmTradeClick: (String, String) -> Unit, onPgvUpdateClick: (String) -> Unit, onWaiverUpdateClick: (String) -> Unit, onProfileUpdateClick: (PlayerProfileActionIcon) -> Unit) {
    // remember keeps this flag across recompositions. It starts false again whenever this
    // composable re-enters the composition.
    val showTradeUnavailableAlert = remember { mutableStateOf(false) }
    // This is null when the list holds no Trade icon, and then the dialog never shows.
    val tradeIcon = icons.firstOrNull { icon -> icon is PlayerProfileActionIcon.Trade }
    // The cast cannot fail because tradeIcon was picked by the is-check above.
    val tradeDescription = if (tradeIcon == null) null else (tradeIcon as PlayerProfileActionIcon.Trade).alert

    // The dialog is driven only by the first Trade icon in the list. Its alert supplies the
    // message, and the dialog also needs the flag to be set.
    if (showTradeUnavailableAlert.value && tradeIcon != null && tradeDescription != null) {
        AppAlertDialog(
            onDismiss = { showTradeUnavailableAlert.value = false },
            dismissText = AppString(Res.string.common_dismiss_text),
            title = AppString(Res.string.player_profile_header_dialog_player_on_your_team_title, Res.string.player_profile_header_action_icon_trade),
            message = tradeDescription,
            onConfirm = if (tradeDescription.callToAction == null) null else fun() {
                // The flag is cleared before the callback runs, so the dialog is already closed on
                // the next composition whatever onProfileUpdateClick does.
                showTradeUnavailableAlert.value = false
                onProfileUpdateClick(tradeIcon)
            },
            dismissButtonType = AppAlertDialogDismissButtonType.LINK,
            paddingValues = PaddingValues(32.dp)
        )
    }

    Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icons render in list order, one item per entry. An empty list leaves an empty
        // full-height row.
        val iterator = icons.iterator()
        while (iterator.hasNext()) {
            val icon = iterator.next()

            when (icon) {
                is PlayerProfileActionIcon.Profile -> {
                    PlayerProfileActionIconItem(
                        icon = icon,
                        suppressClick = false,
                        onClick = { onIconClick(icon) }
                    )
                }

                is PlayerProfileActionIcon.Draft -> {
                    // When the draft is locked, the item gets suppressClick and onDraftIconClick
                    // also returns early. The lock holds even if the item still fires onClick.
                    PlayerProfileActionIconItem(
                        icon = icon,
                        suppressClick = isDraftLocked,
                        onClick = {
                            onDraftIconClick(isDraftLocked, onDraftActionClick, icon)
                        }
                    )
                }

                is PlayerProfileActionIcon.Trade -> {
                    // Trade clicks go through onTradeIconClick, which can raise the alert flag
                    // instead of calling onIconClick.
                    PlayerProfileActionIconItem(
                        icon = icon,
                        suppressClick = isTradeLocked,
                        onClick = {
                            onTradeIconClick(
                                suppressed = isTradeLocked,
                                icon = icon,
                                onIconClick = onIconClick,
                                showAlert = showTradeUnavailableAlert
                            )
                        }
                    )
                }

                is PlayerProfileActionIcon.PgvProfile -> {
                    // Only the player key is handed on, not the icon.
                    PlayerProfileActionIconItem(
                        icon = icon,
                        suppressClick = false,
                        onClick = { onPgvUpdateClick(icon.playerKey) }
                    )
                }

                is PlayerProfileActionIcon.Waivers -> {
                    PlayerProfileActionIconItem(
                        icon = icon,
                        suppressClick = false,
                        onClick = { onWaiverUpdateClick(icon.playerKey) }
                    )
                }

                is PlayerProfileActionIcon.Compare -> {
                    PlayerProfileActionIconItem(
                        icon = icon,
                        suppressClick = false,
                        onClick = { onIconClick(icon) }
                    )
                }

                is PlayerProfileActionIcon.Stream -> {
                    PlayerProfileActionIconItem(
                        icon = icon,
                        suppressClick = false,
                        onClick = { onIconClick(icon) }
                    )
                }

                is PlayerProfileActionIcon.Bet -> {
                    PlayerProfileActionIconItem(
                        icon = icon,
                        suppressClick = false,
                        onClick = { onIconClick(icon) }
                    )
                }
            }
        }
    }
}

/**
 * Writing through these helpers changes Compose snapshot state, so composables that read the value
 * recompose.
 */
private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

private fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readOffsetState(state: MutableState<Offset>): Offset = state.value

private fun writeOffsetState(state: MutableState<Offset>, value: Offset) {
    state.value = value
}

private fun readSizeState(state: MutableState<IntSize>): IntSize = state.value

private fun writeSizeState(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

// A player already on the user's team with no trade alert shows the dialog instead of opening the trade.
private fun onTradeIconClick(suppressed: Boolean, icon: PlayerProfileActionIcon, onIconClick: (PlayerProfileActionIcon) -> Unit, showAlert: MutableState<Boolean>) {
    // A locked trade ignores the click entirely and shows no alert either.
    if (suppressed) {
        return
    }
    // This throws ClassCastException for any non-Trade icon. The call site above passes only Trade
    // icons.
    val tradeIcon = icon as PlayerProfileActionIcon.Trade
    // Players off the user's team, and Trade icons that carry an alert, go straight to onIconClick
    // without the dialog.
    if (!tradeIcon.playerIsOnUsersTeam || tradeIcon.alert != null) {
        onIconClick(icon)
        return
    }
    writeBooleanState(showAlert, true)
}

private fun onDraftIconClick(suppressed: Boolean, onDraftAction: (PlayerProfileDraftAction) -> Unit, icon: PlayerProfileActionIcon) {
    if (suppressed) {
        return
    }
    // The draft action carries only the Draft icon's player id. The cast throws for any other icon
    // type.
    onDraftAction(PlayerProfileDraftAction.DraftPlayer(playerId = (icon as PlayerProfileActionIcon.Draft).playerId))
}

@Preview
@Composable
fun PlayerHeaderPreview() {
    FantasyTheme {
        Column {
            // Arguments are positional and must follow PlayerProfileMarquee's parameter order. The
            // lambdas are no-ops except the status click, which prints.
            PlayerProfileMarquee(
                PlayerMarqueeViewData(
                    isSleeper = true,
                    firstName = AppString(name = "Justin"),
                    nickname = null,
                    lastName = AppString(name = "Jefferson"),
                    position = AppString(name = "WR"),
                    profileImageUrl = null,
                    rosterStatus = RosterStatus.BENCH,
                    injuryStatus = "",
                    statusDescription = null,
                    watchListLabel = null,
                    isOnWatchlist = false,
                    isInBettingDataTable = false,
                    isPlayerClickable = true,
                    showPlayerDetailsSheet = false,
                    doesPlayerHaveNews = false,
                    isFreeAgent = false
                ),
                false,
                false,
                {},
                {},
                {},
                { _, _ -> },
                {},
                {},
                { println("Status Click") },
                {},
                ExitUntilCollapsedScrollBehavior(),
                0.0f,
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

@Preview
@Composable
fun PlayerProfileStatusIndicatorInjuredListPreview() {
    FantasyTheme {
        // Each status preview renders one RosterStatus variant with a no-op click.
        PlayerProfileStatusIndicator(
            status = RosterStatus.INJURED_RESERVE(),
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PlayerProfileStatusIndicatorSuspendedPreview() {
    FantasyTheme {
        PlayerProfileStatusIndicator(
            status = RosterStatus.SUSPENDED(),
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PlayerProfileStatusIndicatorProbablePreview() {
    FantasyTheme {
        PlayerProfileStatusIndicator(
            status = RosterStatus.INJURED_EXPERIMENTAL(),
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PlayerProfileStatusIndicatorMinorsPreview() {
    FantasyTheme {
        PlayerProfileStatusIndicator(
            status = RosterStatus.MINORS(),
            onClick = {}
        )
    }
}
