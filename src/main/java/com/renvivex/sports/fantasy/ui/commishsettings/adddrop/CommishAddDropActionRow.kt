/*
 * Builds a row of two equal-width action buttons, add players and drop players, for use inside a
 * lazy list item on the commissioner add/drop screen. Each button only forwards its click to the
 * matching callback, so the caller decides what happens next.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
internal fun LazyItemScope.CommishAddDropActionRow(
    onAddPlayersClicked: () -> Unit,
    onDropPlayersClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons take weight 1f, so they share the width left after the 8dp spacer equally.
        // Changing one weight makes the buttons uneven.
        CommishAddDropActionButton(
            modifier = Modifier.weight(1f),
            iconRes = R.drawable.add_stroked_container,
            textRes = R.string.commish_tools_add_drop_add_players,
            color = FantasyTheme.colors.graphicPositive,
            onClick = onAddPlayersClicked
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The drop button uses the negative graphic colour, where the add button uses the positive
        // one.
        CommishAddDropActionButton(
            modifier = Modifier.weight(1f),
            iconRes = R.drawable.remove_stroked_container,
            textRes = R.string.commish_tools_add_drop_drop_players,
            color = FantasyTheme.colors.graphicNegative,
            onClick = onDropPlayersClicked
        )
    }
}
