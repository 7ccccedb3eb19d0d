/*
 * Shows an effective option's label as text, using the theme's subtitle1 style and primary text
 * color.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.renvivex.sports.fantasy.compose.FantasyTheme

// region Sub-composables

@Composable
internal fun EffectiveOptionLabel(
    option: EffectiveOption
) {
        Text(
            text = option.label,
            style = FantasyTheme.typography.subtitle1,
            color = FantasyTheme.colors.textPrimary
        )
}
