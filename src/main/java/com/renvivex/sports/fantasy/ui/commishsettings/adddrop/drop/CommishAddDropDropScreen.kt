/*
 * Renders a sectioned roster list for dropping players, where each section has a header followed
 * by one tappable row per player. Selection is not held here: a row counts as selected when its
 * player id is in viewData.selectedPlayerIds. Taps are passed to onPlayerClicked with the tapped
 * player, so the caller must supply new view data before a row changes look. A selected row gets a
 * negative background and a filled drop icon.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.drop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.ListSubHeader
import com.renvivex.sports.fantasy.view.composables.fantasyClickable
import com.renvivex.sports.fantasy.view.composables.PlayerCellData
import com.renvivex.sports.fantasy.view.composables.PlayerCell

@Composable
fun CommishAddDropDropScreen(
    viewData: CommishDropViewData,
    onPlayerClicked: (PlayerCellData) -> Unit,
) {
    // Navigation bar insets become the list's content padding, so the last row can scroll clear of
    // the system bar.
    val paddingValues = WindowInsets.navigationBars.asPaddingValues()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfacePrimary),
        contentPadding = paddingValues,
    ) {
        viewData.rosterSections.forEachIndexed { index, sectionData ->
            item(key = sectionData.label) {
                CommishRosterSectionHeader(sectionData)
            }
            // The row index is ignored. The outer section index is passed on instead, so each row
            // can tell whether its section is the last one.
            itemsIndexed(sectionData.rosterPlayers) { _, player ->
                CommishRosterPlayerItem(
                    rosterPlayer = player,
                    viewData = viewData,
                    onPlayerClicked = onPlayerClicked,
                    sectionIndex = index,
                    sectionData = sectionData
                )
            }
        }
    }
}

@Composable
fun CommishDropPlayerRow(
    player: PlayerCellData,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) FantasyTheme.colors.tableBodyBackgroundNegative else FantasyTheme.colors.surfacePrimary)
            .fantasyClickable(
                onClick = { onClick() }
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CommishAddDropDropIcon(isSelected)
        Spacer(Modifier.width(16.dp))
        // The trailing lambda passed to PlayerCell is empty, because taps are handled by the row's
        // clickable modifier.
        PlayerCell(player) {}
    }
}

@Composable
fun CommishAddDropDropIcon(
    isSelected: Boolean,
) {
    // A null filter keeps the filled drawable's own colors when selected. The unselected outline
    // is tinted with graphicNegative.
    val tint = if (isSelected) null else ColorFilter.tint(FantasyTheme.colors.graphicNegative)
    val iconResId = if (isSelected) R.drawable.drop_fill_two_tone else R.drawable.remove_stroked_container
    // The 24dp icon sits 11dp below the top of a 48dp-tall column rather than being centered in
    // it.
    Column(
        modifier = Modifier
            .height(48.dp)
            .padding(top = 11.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = iconResId),
            contentDescription = "Drop Icon",
            colorFilter = tint
        )
    }
}

@Composable
fun CommishRosterSectionHeader(
    sectionData: CommishRosterSection,
) {
    ListSubHeader(sectionData.label)
}

/**
 * One roster row; a player is shown selected while its id is in the view data's selection. A
 * divider closes every section but the last.
 */
@Composable
fun CommishRosterPlayerItem(
    rosterPlayer: PlayerCellData,
    viewData: CommishDropViewData,
    onPlayerClicked: (PlayerCellData) -> Unit,
    sectionIndex: Int,
    sectionData: CommishRosterSection,
) {
    CommishDropPlayerRow(
        player = rosterPlayer,
        isSelected = viewData.selectedPlayerIds.contains(rosterPlayer.id),
        onClick = { onPlayerClicked(rosterPlayer) }
    )
    // Last-ness is tested with == against the final player. Every entry equal to that player gets
    // a divider. For example, with sections of 3 and 2 players, only the third row of section 0
    // adds one. An empty section renders no rows, so it adds no divider.
    if (rosterPlayer == sectionData.rosterPlayers.lastOrNull() && sectionIndex < viewData.rosterSections.lastIndex) {
        FantasyDivider()
    }
}
