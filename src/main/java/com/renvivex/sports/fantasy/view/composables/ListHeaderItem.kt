/*
 * Shows one line of header text in the theme's primary text color and bold table style, and leaves
 * sizing and placement to the caller through the modifier and textAlign parameters.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun ListHeaderItem(
    title: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    Text(
        text = title,
        modifier = modifier,
        color = FantasyTheme.colors.textPrimary,
        style = FantasyTheme.typography.table75Bold,
        textAlign = textAlign
    )
}

@Preview(showBackground = true)
@Composable
fun ListHeaderItemPreview() {
    FantasyTheme {
        // FantasyTheme supplies the colors and typography this item reads, and the preview keeps
        // the default Modifier and TextAlign.Start.
        ListHeaderItem(title = "A list header item")
    }
}
