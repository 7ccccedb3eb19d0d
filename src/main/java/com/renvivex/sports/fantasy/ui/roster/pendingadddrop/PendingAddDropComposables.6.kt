package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenu
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItem
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItemStyle
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth

// Overflow menu button and its dropdown of pending add/drop options.
@Composable
fun PendingAddDropMenuOptions(
    addDropInfo: AddDropInfo,
    isWaiversOrFabPolicy: Boolean,
    onMenuOptionClicked: (PendingAddDropMenuOption, AddDropInfo) -> Unit
) {
    // Open state lives only in this composition, so the menu starts closed whenever this
    // composable re-enters composition.
    var showMenu by remember { mutableStateOf(false) }

    Box {
        // With indication set to null, a tap shows no ripple. The interaction source is remembered
        // so recomposition does not replace it.
        Image(
            painter = painterResource(R.drawable.more_vertical_alt),
            contentDescription = "More",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { showMenu = true }
                ),
            colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary)
        )

        // Waiver or FAB policy gets the LARGE width, and every other policy gets EXTRA_LARGE.
        FantasyDropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            dropdownMenuWidth = if (isWaiversOrFabPolicy) FantasyDropdownMenuWidth.LARGE else FantasyDropdownMenuWidth.EXTRA_LARGE,
            isPendingFetchHomeText = true
        ) {
            // Options render in the order menuOptions lists them, and a duplicate entry shows
            // twice. An empty list still shows the button but opens an empty menu.
            addDropInfo.menuOptions.forEach { option ->
                when (option) {
                    PendingAddDropMenuOption.EDIT -> {
                        // The edit and withdraw labels both switch wording on the same policy flag
                        // as the menu width.
                        val editLabel = if (isWaiversOrFabPolicy)
                            stringResource(R.string.pending_add_drops_menu_option_edit_waiver)
                        else
                            stringResource(R.string.pending_add_drops_menu_option_edit_add_drop)
                        FantasyDropdownMenuItem(
                            text = editLabel,
                            icon = R.drawable.edit,
                            onClick = {
                                onMenuOptionClicked(PendingAddDropMenuOption.EDIT, addDropInfo)
                                showMenu = false
                            }
                        )
                    }

                    PendingAddDropMenuOption.WITHDRAW -> {
                        val withdrawLabel = if (isWaiversOrFabPolicy)
                            stringResource(R.string.pending_add_drops_menu_option_withdraw_waiver)
                        else
                            stringResource(R.string.pending_add_drops_menu_option_withdraw_add_drop)
                        FantasyDropdownMenuItem(
                            text = withdrawLabel,
                            icon = R.drawable.trash,
                            style = FantasyDropdownMenuItemStyle.NEGATIVE,
                            onClick = {
                                onMenuOptionClicked(PendingAddDropMenuOption.WITHDRAW, addDropInfo)
                                showMenu = false
                            }
                        )
                    }
                }
            }
        }
    }
}
