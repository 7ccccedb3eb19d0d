/*
 * Draws one row of a lazy grid of player news. The row's index picks numberOfColumns consecutive
 * entries from data.playerNewsItems, and each is laid out with equal weight. Slots past itemsCount
 * get a blank spacer, and a thin border-coloured divider follows the first cell when there are
 * several columns.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer

internal class PlayerNewsContentRow(
    private val numberOfColumns: Int,
    private val itemsCount: Int,
    private val data: PlayerNewsViewData,
    private val showProfile: (DataTablePlayer) -> Unit,
    private val showNews: (PlayerNewsViewItem) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Row(modifier = Modifier
            .height(IntrinsicSize.Max)) {
            for (column in 0 until numberOfColumns) {
                // Maps grid position to list position. For example, with 2 columns, row 3 shows
                // items 6 and 7.
                val itemIndex = index * numberOfColumns + column

                // Fill empty cells of the last row so the columns keep their width
                if (itemIndex < itemsCount) {
                    PlayerNewsItem(
                        modifier = Modifier.weight(1f),
                        playerNewsViewItem = data.playerNewsItems[itemIndex],
                        sport = data.sport,
                        showProfile = showProfile,
                        showNews = showNews
                    )
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }

                // Vertical divider after the first column of a multi-column row
                if (numberOfColumns > 1 && itemIndex % numberOfColumns == 0) {
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(0.5.dp),
                        color = FantasyTheme.colors.border)
                }
            }
        }
    }
}
