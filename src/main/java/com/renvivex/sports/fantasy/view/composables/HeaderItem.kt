/*
 * Shows a table column label in uppercase, using the theme's secondary text color and column-label
 * style, with a preview.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.renvivex.sports.fantasy.compose.FantasyTheme

import java.util.Locale

@Composable
fun HeaderItem(
    title: String,
    modifier: Modifier=Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    // Locale.ROOT makes the case change ignore the device locale, so "title" becomes "TITLE" even
    // under Turkish rules that would give a dotted capital I.
    Text(
        text = title.uppercase(Locale.ROOT),
        color = FantasyTheme.colors.textSecondary,
        style = FantasyTheme.typography.tableColumnLabel,
        modifier = modifier,
        textAlign = textAlign
    )
}

@Preview(showBackground = true)
@Composable
fun HeaderItemPreview() {
    FantasyTheme {
        HeaderItem(title = "Header")
    }
}
