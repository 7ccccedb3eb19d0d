/*
 * Wraps content in the app theme: darkTheme, which defaults to the system setting, picks both the
 * fantasy palette and the Material color scheme. The fantasy colors and type styles go into the
 * composition locals that the FantasyTheme object reads, and MaterialTheme then applies the chosen
 * scheme and type scale.
 */
package com.renvivex.sports.fantasy.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

@Composable
fun FantasyTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val fantasyColors = if (darkTheme) {
        darkFantasyColors
    } else {
        lightFantasyColors
    }

    val colors = if (darkTheme) {
        darkColors
    } else {
        lightColors
    }

    // Only the surrounding density is kept; it is rebuilt below with a fixed font scale.
    val currentDensity = LocalDensity.current

    // Font scale is pinned to 1 so text ignores the system font size setting
    CompositionLocalProvider(
        LocalFantasyColors provides fantasyColors,
        LocalFantasyTypography provides FantasyTypographyStyles,
        LocalDensity provides Density(
            currentDensity.density,
            1f
        )
    ) {
        MaterialTheme(
            colorScheme = colors,
            typography = Typography,
            content = content
        )
    }
}
