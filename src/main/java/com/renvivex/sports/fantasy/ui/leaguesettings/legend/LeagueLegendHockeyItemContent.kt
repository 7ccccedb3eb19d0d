package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter

/* Renders the legend row for the hockey player status item at the given index. */
class LeagueLegendHockeyItemContent(
    private val items: List<Any?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This cast throws ClassCastException if the entry at this index is null or another type.
        val item = items[index] as LeagueLegendHockeyPlayerStatusItem
        // The icon is tinted with the color getIconColor picks for this item.
        LeagueLegendViewItem(
            item.iconRes,
            ColorFilter.tint(item.getIconColor()),
            item.title,
            item.description
        )
    }

}
