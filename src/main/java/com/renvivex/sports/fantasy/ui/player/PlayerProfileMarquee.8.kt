package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenu
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItem
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuSectionHeader
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import com.renvivex.sports.fantasy.view.composables.FantasyLoadingIndicatorSmall

// Draws the row of action buttons for the player profile, one branch for each kind of action icon.
@Composable
fun PlayerProfileActionIcons(
    actionIcons: List<PlayerProfileActionIcon>,
    isBusy: Boolean = false,
    isScoutInProgress: Boolean = false,
    onAddClicked: (PlayerProfileActionIcon.Add) -> Unit,
    onTradeClicked: (PlayerProfileActionIcon.Trade) -> Unit,
    onTradePartnerClicked: (PlayerProfileActionIcon.Trade, String?) -> Unit,
    onDropClicked: (PlayerProfileActionIcon.Drop) -> Unit,
    onScoutClicked: (PlayerProfileActionIcon.Scout) -> Unit,
    onDraftActionClicked: (PlayerProfileDraftAction) -> Unit,
) {
    // One flag serves the whole row, so if the list held more than one Trade icon, all their menus
    // would open and close together.
    var showTradeDropdown by remember { mutableStateOf(false) }
    // Clicks are ignored while another action is still running.
    val isLocked = isBusy || isScoutInProgress
    var tradeIconPosition by remember { mutableStateOf(Offset.Zero) }
    var tradeIconSize by remember { mutableStateOf(IntSize.Zero) }
    val actionButtonColors =
        IconButtonDefaults.iconButtonColors(
            contentColor = FantasyTheme.colors.dynamicIconPrimary,
            disabledContentColor = FantasyTheme.colors.dynamicDisabled,
        )

    // There is one button per entry, in list order; an empty list draws nothing.
    actionIcons.forEach { actionIcon ->
        when (actionIcon) {
            is PlayerProfileActionIcon.Add -> {
                // Two separate gates: enabled comes from the icon's own disabled flag and dims the
                // button, while isLocked leaves it looking enabled but drops the click.
                IconButton(
                    onClick = { if (!isLocked) onAddClicked(actionIcon) },
                    enabled = !actionIcon.disabled,
                    colors = actionButtonColors,
                ) {
                    // Color.Unspecified draws the drawable's own colors, so contentColor and
                    // disabledContentColor from actionButtonColors don't tint this icon.
                    Icon(
                        painter = painterResource(id = R.drawable.hamburger_plus),
                        tint = Color.Unspecified,
                        contentDescription = "Add Player",
                    )
                }
            }
            is PlayerProfileActionIcon.Drop -> {
                IconButton(
                    onClick = { if (!isLocked) onDropClicked(actionIcon) },
                    enabled = !actionIcon.disabled,
                    colors = actionButtonColors,
                ) {
                    // The spinner here follows isBusy only, so a running scout leaves the minus
                    // icon showing even though the click is locked.
                    if (isBusy) {
                        FantasyLoadingIndicatorSmall(color = FantasyTheme.colors.dynamicDroppedPlayer)
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.hamburger_minus),
                            tint = Color.Unspecified,
                            contentDescription = "Drop Player",
                        )
                    }
                }
            }
            is PlayerProfileActionIcon.Scout -> {
                // There is no enabled parameter here, so only isLocked can stop a Scout click.
                IconButton(
                    onClick = { if (!isLocked) onScoutClicked(actionIcon) },
                    colors = actionButtonColors,
                ) {
                    // The spinner follows isScoutInProgress only; isBusy locks this button but
                    // keeps the icon.
                    if (isScoutInProgress) {
                        FantasyLoadingIndicatorSmall(color = FantasyTheme.colors.dynamicIconPrimary)
                    } else {
                        // Default tint applies, so this icon takes its color from
                        // actionButtonColors, unlike Add, Drop and Trade.
                        Icon(
                            painter =
                                painterResource(
                                    id =
                                        if (actionIcon.isOnScoutTeam()) {
                                            R.drawable.scout_team_fill
                                        } else {
                                            R.drawable.scout_team_stroke
                                        },
                                ),
                            contentDescription = "Scout",
                        )
                    }
                }
            }
            is PlayerProfileActionIcon.Trade -> {
                Box {
                    IconButton(
                        onClick = {
                            if (!isLocked) {
                                // Null or empty sections mean there is no partner to choose, so
                                // the trade goes straight to the callback; otherwise the menu
                                // opens first.
                                if (actionIcon.teamFilterSections.isNullOrEmpty()) {
                                    onTradeClicked(actionIcon)
                                } else {
                                    showTradeDropdown = true
                                }
                            }
                        },
                        enabled = !actionIcon.disabled,
                        modifier =
                            Modifier.onGloballyPositioned { coordinates ->
                                tradeIconPosition = coordinates.positionInRoot()
                                tradeIconSize = coordinates.size
                            },
                        colors = actionButtonColors,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.trade),
                            tint = Color.Unspecified,
                            contentDescription = "Trade Player",
                        )
                    }

                    // Inside this block, teamFilterSections resolves against this Trade icon.
                    with(actionIcon) {
                        FantasyDropdownMenu(
                            expanded = showTradeDropdown,
                            onDismiss = { showTradeDropdown = false },
                            menuWidth = FantasyDropdownMenuWidth.EXTRA_LARGE,
                            scrollable = true,
                        ) {
                            // The menu only opens when sections are non-empty, so orEmpty only
                            // guards the closed state.
                            val sections = teamFilterSections.orEmpty()
                            sections.forEachIndexed { index, section ->
                                FantasyDropdownMenuSectionHeader(text = section.title)
                                // The team id is read from the option's keys map and passed on as
                                // it is, which is null if that key is absent.
                                section.items.forEach { option ->
                                    FantasyDropdownMenuItem(
                                        text = option.label,
                                        onClick = {
                                            showTradeDropdown = false
                                            onTradePartnerClicked(
                                                actionIcon,
                                                option.keys[PlayerMarqueeViewData.TEAMS_FILTER_TEAM_ID_KEY],
                                            )
                                        },
                                    )
                                }
                                // Spacers go only between sections, never after the last; three
                                // sections give two spacers.
                                if (index < sections.lastIndex) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                            }
                        }
                    }
                }
            }
            is PlayerProfileActionIcon.Draft -> {
                IconButton(
                    onClick = {
                        if (!isLocked) {
                            onDraftActionClicked(
                                PlayerProfileDraftAction.DraftPlayer(
                                    playerId = actionIcon.playerId,
                                    playerName = actionIcon.playerName,
                                ),
                            )
                        }
                    },
                    enabled = !actionIcon.disabled,
                    colors = actionButtonColors,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.draft),
                        contentDescription = "Draft",
                    )
                }
            }
            is PlayerProfileActionIcon.Queue -> {
                // Like Scout, this button has no enabled parameter and is gated only by isLocked.
                IconButton(
                    onClick = {
                        if (!isLocked) {
                            // This toggles: a player already queued is dequeued, any other is
                            // queued. The icon below uses the same check, so it matches the action
                            // a click will send.
                            if (actionIcon.isInQueue())
                                onDraftActionClicked(
                                    PlayerProfileDraftAction.DequeuePlayer(
                                        playerId = actionIcon.playerId,
                                        playerName = actionIcon.playerName,
                                    ),
                                )
                            else
                                onDraftActionClicked(
                                    PlayerProfileDraftAction.QueuePlayer(
                                        playerId = actionIcon.playerId,
                                        playerName = actionIcon.playerName,
                                    ),
                                )
                        }
                    },
                    colors = actionButtonColors,
                ) {
                    Icon(
                        painter =
                            painterResource(
                                id =
                                    if (actionIcon.isInQueue()) {
                                        R.drawable.queue_filled
                                    } else {
                                        R.drawable.queue_stroked
                                    },
                            ),
                        contentDescription = "Queue",
                    )
                }
            }
        }
    }
}
