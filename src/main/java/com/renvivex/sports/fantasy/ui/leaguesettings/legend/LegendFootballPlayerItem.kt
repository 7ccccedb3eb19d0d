/*
 * Renders the list entry at an index as one legend row, with the icon tinted by the color from the
 * entry's getIconColor.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

class LegendFootballPlayerItem(private val items: List<Any?>) {

    /**
     * The cast throws ClassCastException for any other entry type, and an index outside the list
     * throws as well.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        (items[index] as LeagueLegendFootballPlayerStatusItem).apply {
            LeagueLegendViewItem(
                iconRes = this.iconRes,
                iconColor = ColorFilter.tint(getIconColor()),
                title = this.title,
                subtitle = this.description
            )
        }
    }
}
