/*
 * Renders the list entry at an index as one legend row, taking the icon, title and description
 * from the entry and passing no tint.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LegendBaseballPitchingItem(private val items: List<Any?>) {

    /**
     * Entries of any other type at this index fail the cast with ClassCastException.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        (items[index] as LeagueLegendBaseballPitchingStatus).apply {
            LeagueLegendViewItem(
                iconRes = this.iconRes,
                iconColor = null,
                title = this.title,
                subtitle = this.description
            )
        }
    }
}
