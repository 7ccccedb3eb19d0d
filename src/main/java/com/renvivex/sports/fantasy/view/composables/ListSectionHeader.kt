/*
 * Draws a one-line title for a list section, using the theme's primary action-link colour and
 * title6 style inside a padded Box. A preview shows it wrapped in FantasyTheme with a sample
 * title.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.layout.Box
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
fun ListSectionHeader(title: String) {
    // The Box does not fill the width, so it is only as wide as the text plus 16dp on each side,
    // with 20dp above and 12dp below.
    Box(
        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // With maxLines = 1 and Ellipsis, a long title is cut to a single line that ends in an
        // ellipsis instead of wrapping.
        Text(
            text = title,
            color = FantasyTheme.colors.textActionLinkPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.title6,
        )
    }
}

@Preview
@Composable
private fun ListSectionHeaderPreview() {
    FantasyTheme {
        ListSectionHeader(title = "Gameweek 38")
    }
}
