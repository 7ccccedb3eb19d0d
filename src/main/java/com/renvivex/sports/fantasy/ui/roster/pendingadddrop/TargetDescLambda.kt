/*
 * Holds a composable lambda that takes one String and shows it as Material 3 Text in the theme's
 * caption1 style and textSecondary color.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.runtime.Composable

import com.renvivex.sports.fantasy.compose.FantasyTheme

val TargetDescLambda: @Composable() (String) -> Unit = { targetDesc ->
    androidx.compose.material3.Text(
        text = targetDesc,
        style = FantasyTheme.typography.caption1,
        color = FantasyTheme.colors.textSecondary,
    )
}
