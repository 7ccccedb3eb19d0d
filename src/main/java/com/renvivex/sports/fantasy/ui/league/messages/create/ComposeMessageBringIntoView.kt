package com.renvivex.sports.fantasy.ui.league.messages.create

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

/**
 * Asks the requester to bring the cursor area into view, extended 100 pixels below the cursor so that
 * some room stays visible underneath it.
 */
@OptIn(ExperimentalFoundationApi::class)
private suspend fun bringCursorIntoView(
    bringIntoViewRequester: BringIntoViewRequester,
    cursorRect: Rect,
) {
    // A cursor rect spanning top 40 to bottom 60 is requested as top 40 to bottom 160, at the same
    // width.
    bringIntoViewRequester.bringIntoView(
        Rect(left = cursorRect.left, top = cursorRect.top, bottom = cursorRect.bottom + 100, right = cursorRect.right)
    )
}
