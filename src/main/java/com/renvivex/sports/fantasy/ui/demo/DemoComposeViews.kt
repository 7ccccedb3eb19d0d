/*
 * Draws a single line of themed title text centered in a box filled with the theme's primary
 * surface color, and previews it on a fixed phone-sized canvas.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun SampleText(text: String?, modifier: Modifier) {
    Box(modifier = modifier.background(FantasyTheme.colors.surfacePrimary), contentAlignment = Alignment.Center) {
        // orEmpty turns a null text into an empty string, so the colored box still draws with no
        // text in it.
        Text(
            text = text.orEmpty(),
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.title1
        )
    }
}

@Preview(device = "spec:width=411dp,height=891dp,dpi = 480", showBackground = true)
@Composable
fun SampleTextPreview() = FantasyTheme {
    SampleText(text = "Some long demo text", modifier = Modifier)
}
