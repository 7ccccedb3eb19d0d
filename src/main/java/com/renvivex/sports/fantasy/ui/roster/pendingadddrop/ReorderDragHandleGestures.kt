/*
 * Restarts the press wait for every new gesture, so each fresh unconsumed touch-down fires the
 * callback once.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.awaitDragHandleGestures(onDragHandlePressed: () -> Unit) {
    awaitEachGesture {
        awaitDragHandlePress(onDragHandlePressed)
    }
}
