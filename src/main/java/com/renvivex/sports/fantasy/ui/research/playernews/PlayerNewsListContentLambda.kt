/*
 * Packs the list arguments into a function object taking a LazyListScope. Its invoke hands every
 * captured value, plus the scope, unchanged to playerNewsListContent.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import androidx.compose.foundation.lazy.LazyListScope
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer

// Content of the player news list; the body lives in PlayerNewsScreen.
internal class PlayerNewsListContentLambda(
    private val numberOfColumns: Int,
    private val paginationState: PaginationState,
    private val itemsCount: Int,
    private val count: Int,
    private val data: PlayerNewsViewData,
    private val showProfile: (DataTablePlayer) -> Unit,
    private val showNews: (PlayerNewsViewItem) -> Unit) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        playerNewsListContent(numberOfColumns, paginationState, itemsCount, count, data, showProfile, showNews, scope)
    }
}
