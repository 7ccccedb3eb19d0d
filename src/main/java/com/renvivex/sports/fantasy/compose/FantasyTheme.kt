package com.renvivex.sports.fantasy.compose

import androidx.compose.runtime.Composable

/**
 * Accessors for what the FantasyTheme composable provides; readable only during composition.
 */
object FantasyTheme {
    val colors: FantasyColors
        @Composable
        get() = LocalFantasyColors.current
    val typography: FantasyTypography
        @Composable
        get() = LocalFantasyTypography.current
}
