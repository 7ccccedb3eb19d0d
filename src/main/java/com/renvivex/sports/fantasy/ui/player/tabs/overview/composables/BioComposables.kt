/*
 * Renders the player bio block of the overview tab: a section header, then one row of equal-width
 * tiles, one per OverviewViewItem, each showing its title as a small label above its value.
 * OverviewPlayerBio walks the list, picks corner rounding and spacing by position, and passes each
 * item's text and a prepared modifier to PlayerBioItem, which only lays out and colors the tile.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.player.tabs.overview.OverviewViewItem
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader

@Composable
fun PlayerBioItem(
    modifier: Modifier,
    label: String,
    value: String
) {
    // The caller's modifier comes first in the chain, so any clip it carries is applied before the
    // background, and the tile color fills only the clipped shape.
    Box(
        modifier = modifier
            .height(48.dp)
            .background(FantasyTheme.colors.surfaceTertiary)
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed heights of 16dp and 24dp, plus 4dp of padding top and bottom, add up to
            // the 48dp tile, so every tile stays the same height whatever its text.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp),
                text = label,
                style = FantasyTheme.typography.labelMedium,
                color = FantasyTheme.colors.textSecondary,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                text = value,
                style = FantasyTheme.typography.title4,
                color = FantasyTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun OverviewPlayerBio(
    playerBioViewItems: List<OverviewViewItem>
) {
    Column(
        modifier = Modifier.background(FantasyTheme.colors.surfacePrimary),
        horizontalAlignment = Alignment.Start
    ) {
        FantasySectionHeader(stringResource(R.string.player_profile_overview_player_bio_header), null, null)
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) is available only inside this RowScope. Each tile gets the same weight,
            // so the tiles share equally the width left after the fixed 4dp spacers. For example,
            // three tiles in a 320dp row take (320 - 8) / 3 = 104dp each.
            val itemModifier = Modifier.weight(1f)
            // Only the outer corners of the first and last items are rounded
            playerBioViewItems.forEachIndexed { index, bioViewItem ->
                when (index) {
                    // This branch is checked before the lastIndex branch, so a list with one item
                    // lands here and gets all four corners rounded with no trailing spacer. An
                    // empty list draws an empty row.
                    0 -> {
                        val endCorner = if (index == playerBioViewItems.lastIndex) 10.dp else 0.dp
                        PlayerBioItem(
                            modifier = itemModifier.clip(RoundedCornerShape(topStart = 10.dp, topEnd = endCorner, bottomEnd = endCorner, bottomStart = 10.dp)),
                            label = bioViewItem.title,
                            value = bioViewItem.value,
                        )
                        if (index != playerBioViewItems.lastIndex) Spacer(Modifier.width(4.dp))
                    }
                    // Reached only when there are at least two items. No spacer follows, since
                    // nothing comes after this tile.
                    playerBioViewItems.lastIndex -> {
                        PlayerBioItem(
                            modifier = itemModifier.clip(RoundedCornerShape(topStart = 0.dp, topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 0.dp)),
                            label = bioViewItem.title,
                            value = bioViewItem.value,
                        )
                    }
                    else -> {
                        PlayerBioItem(
                            modifier = itemModifier,
                            label = bioViewItem.title,
                            value = bioViewItem.value,
                        )
                        // Middle items keep square corners, and this spacer separates each one
                        // from the next tile.
                        Spacer(Modifier.width(4.dp))
                    }
                }
            }
        }
    }
}

@Composable
fun OverviewPlayerBioPreview() {
    FantasyTheme {
    }
}
