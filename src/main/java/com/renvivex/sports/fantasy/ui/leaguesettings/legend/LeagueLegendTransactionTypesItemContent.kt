/*
 * Draws one lazy-list legend row for a transaction type, tinting the entry's icon with its own
 * color before passing its fields on.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter

/* Renders the legend row for the all-sports transaction type at the given index. */
class LeagueLegendTransactionTypesItemContent(
    private val items: List<Any?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if this index holds another type, and an index past
        // the list's end throws IndexOutOfBoundsException.
        val details = items[index] as LeagueLegendAllSportsTransactionTypes
        LeagueLegendViewItem(
            details.iconRes,
            ColorFilter.tint(details.getIconColor()),
            details.title,
            details.description
        )
    }

}
