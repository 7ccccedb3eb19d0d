/*
 * Holds a composable lambda that takes one String and shows it as Material 3 Text in the theme's
 * tableSectionTitle style and textPrimary color.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.runtime.Composable

import com.renvivex.sports.fantasy.compose.FantasyTheme

val TableSectionTitleLambda: @Composable() (String) -> Unit = { targetLabel ->
    androidx.compose.material3.Text(
        text = targetLabel,
        style = FantasyTheme.typography.tableSectionTitle,
        color = FantasyTheme.colors.textPrimary,
    )
}
