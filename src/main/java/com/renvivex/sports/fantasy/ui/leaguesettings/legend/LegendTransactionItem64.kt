/*
 * Draws the legend row for one index by passing the element's icon, its color tint, title and
 * description to LeagueLegendViewItem.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

class LegendTransactionItem64(
    private val items: List<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException when the element at index is not
        // LeagueLegendAllSportsTransactionTypes.
        val item = items[index] as LeagueLegendAllSportsTransactionTypes
        LeagueLegendViewItem(
            item.iconRes,
            ColorFilter.tint(item.getIconColor()),
            item.title,
            item.description
        )
    }
}
