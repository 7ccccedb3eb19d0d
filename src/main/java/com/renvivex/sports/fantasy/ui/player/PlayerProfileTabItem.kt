/*
 * Draws one tab header in a player profile tab row, with rounded top corners. The caller owns the
 * selected index and passes it in along with this tab's own index. The tab compares the two to
 * choose selected or unselected styling. On click it hands its index back through onTabClicked, so
 * the caller can update the selection.
 */
package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun PlayerProfileTabItem(
    tabHeight: Dp,
    selectedTabIndex: Int,
    index: Int,
    onTabClicked: (index: Int) -> Unit,
    title: String,
) {
    // Only the top corners are rounded, so the tab's drawn content is cut square along the bottom
    // edge.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Tab(
            selected = selectedTabIndex == index,
            onClick = { onTabClicked(index) },
            modifier = Modifier
                .height(tabHeight),
            text = {
                Text(
                    title,
                    color = if (index == selectedTabIndex) FantasyTheme.colors.dynamicTextSelected
                    else FantasyTheme.colors.dynamicTextUnselected,
                    style = if (index == selectedTabIndex) FantasyTheme.typography.activeTab
                    else FantasyTheme.typography.inactiveTab
                )
            }
        )
    }
}
