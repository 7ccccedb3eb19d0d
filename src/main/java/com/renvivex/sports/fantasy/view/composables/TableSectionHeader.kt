/*
 * Draws a full-width section label for a table as a rounded, tinted bar that holds one
 * ListHeaderItem with the given title. The preview wraps it in FantasyTheme, which supplies the
 * bar color and the text style.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun TableSectionHeader(
    title: String
) {
    // Modifier order matters here: the first padding lies outside the background, so the bar is
    // inset 16dp sideways and 2dp vertically, and the second lies inside it, so the text begins
    // 32dp from the row's outer edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 2.dp)
            .background(
                color = FantasyTheme.colors.tableHeaderRowBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ListHeaderItem(title)
    }
}

@Preview(showBackground = true)
@Composable
fun TableSectionHeaderPreview() {
    FantasyTheme {
        TableSectionHeader("Batters")
    }
}
