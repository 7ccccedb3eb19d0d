package com.renvivex.sports.fantasy.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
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
    /**
     * The Material 3 type scale that FantasyTheme installs (built from the fantasy styles).
     */
    val fonts: Typography
        @Composable
        get() = MaterialTheme.typography
}
