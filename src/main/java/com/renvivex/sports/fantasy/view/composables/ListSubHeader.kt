/*
 * Draws a full-width, one-line list sub-header: caption1 text in the theme's secondary text colour
 * on a band of the primary surface colour. It uses the same padding as ListSectionHeader, and a
 * preview wraps it in FantasyTheme.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun ListSubHeader(title: String) {
    // The modifier order matters here. fillMaxWidth comes first, so the band spans the whole row.
    // background comes before padding, so the surface colour also fills the padded area and not
    // just the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A title too long for one line is clipped and ends in an ellipsis.
        Text(
            text = title,
            color = FantasyTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.caption1,
        )
    }
}

@Preview
@Composable
private fun ListSubHeaderPreview() {
    FantasyTheme {
        ListSubHeader(title = "Starting XI")
    }
}
