/*
 * Draws one line of demo list text across the full width, with 16dp side padding, 12dp vertical
 * padding, and the theme's primary text colour and body1 style.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * A plain full-width text row used as a list item in the demos.
 */
@Composable
fun LabelView(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = FantasyTheme.colors.textPrimary,
        style = FantasyTheme.typography.body1Regular
    )
}
