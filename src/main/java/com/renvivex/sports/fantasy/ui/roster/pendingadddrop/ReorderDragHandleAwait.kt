/*
 * Suspends until a pointer goes down that no other handler has consumed, then reports the press
 * through the callback.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.awaitDragHandlePress(
    onDragHandlePressed: () -> Unit
) {
    awaitFirstDown(requireUnconsumed = true)
    onDragHandlePressed()
}
