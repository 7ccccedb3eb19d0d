/*
 * Draws one legend row for a list index, reading the item there as a baseball player status entry.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

internal class LegendPlayerStatusItem(private val items: List<Any?>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        (items[index] as LeagueLegendBaseballPlayerStatusItem).apply {
            // Throws if index is out of range or the item is another type; getIconColor() supplies
            // the icon tint.
            LeagueLegendViewItem(iconRes, ColorFilter.tint(getIconColor()), title, description)
        }
    }
}
